/*
 * Holder whose identity rests on product_id alone, so entries with different ids or product
 * objects still count as the same purchase in sets and lists.
 */
package com.synenex.english.data;

import java.io.Serializable;

/**
 * A product the user owns: one of the server's bought products, or a free one kept locally after
 * sharing. Two entries are equal when they name the same product.
 */
public class BoughtProduct implements Serializable {
    int id;
    int product_id;
    Product product;

    public void setId(int id) {
        this.id = id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Only the same class can match, so a subclass instance never equals a BoughtProduct; id and
     * product are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return product_id == ((BoughtProduct) o).product_id;
    }

    /**
     * Returns product_id, so equal entries always hash alike.
     */
    @Override
    public int hashCode() {
        return product_id;
    }
}

/*
 * Read-only order record parsed from JSON.
 */
package com.synenex.english.data;

import java.io.Serializable;

/**
 * An order of one product. address_available is 1 when a shipping address may be given.
 */
public class Order implements Serializable {
    int id;
    Product product;
    int address_available;

    public int getId() {
        return id;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Returns the raw int despite the is prefix; compare it with 1, since any other value means no
     * address.
     */
    public int isAddress_available() {
        return address_available;
    }
}

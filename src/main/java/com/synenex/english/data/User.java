/*
 * Keeps the logged-in user in a static field backed by the "user" SharedPreferences file:
 * getCurrent loads it lazily, setCurrent and logout write it, and updateUnlockAlbum fetches the
 * bought products that isProductUnlock then reads. The bought list lives only in preferences and
 * is parsed again on every check. Writes use apply, so they reach disk in the background while the
 * static field already holds the new value.
 */
package com.synenex.english.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.synenex.english.AppCxt;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.UserAPI;
import com.synenex.english.util.JSONUtil;

import java.io.Serializable;

/**
 * The logged-in user. The current user and the products the server says the user bought are
 * saved as JSON, so both outlive a restart; logout drops both. A product counts as unlocked only
 * when it is among those bought products.
 */
public class User implements Serializable {

    private static final String PREFS = "user";
    private static final String KEY_CURRENT = "current";
    private static final String KEY_BOUGHT = "bought_products";

    String id;
    String nickname;
    String avatar_url;
    String api_token;

    /**
     * Cache of the saved user; null means either not loaded yet or not logged in, so while logged
     * out getCurrent reads the preferences again on each call.
     */
    private static User current;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getApi_token() {
        return api_token;
    }

    private static SharedPreferences prefs() {
        return AppCxt.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The cached user, else the saved one, else null (not logged in).
     */
    public static User getCurrent() {
        if (current == null) {
            current = JSONUtil.toObject(prefs().getString(KEY_CURRENT, null), User.class);
        }
        return current;
    }

    /**
     * Saves the user. The bought products are kept for the same user until updateUnlockAlbum
     * replaces them, and dropped for another one.
     */
    public static void setCurrent(User user) {
        // Read before current is overwritten, so previous is the user being replaced, loaded from
        // disk if it was not cached yet.
        User previous = getCurrent();
        current = user;
        SharedPreferences.Editor editor = prefs().edit()
                .putString(KEY_CURRENT, user == null ? null : JSONUtil.toJSON(user));
        // Bought products are dropped on logout by null, when no one was logged in before, or when
        // the id changes; example: user 7 replacing user 7 keeps them, user 8 replacing user 7
        // drops them.
        if (user == null || previous == null || !String.valueOf(user.getId()).equals(previous.getId())) {
            editor.remove(KEY_BOUGHT);
        }
        editor.apply();
    }

    public static void logout() {
        // Clearing the cache and both keys together leaves getCurrent and isProductUnlock with
        // nothing to return.
        current = null;
        prefs().edit().remove(KEY_CURRENT).remove(KEY_BOUGHT).apply();
    }

    /**
     * True when the current user bought the product, as the last updateUnlockAlbum answer says.
     */
    public static boolean isProductUnlock(int productId) {
        // Without a user the answer is false, even if a bought list is still stored.
        if (getCurrent() == null) {
            return false;
        }
        BoughtProduct[] bought = JSONUtil.toObject(prefs().getString(KEY_BOUGHT, null), BoughtProduct[].class);
        if (bought != null) {
            for (BoughtProduct product : bought) {
                if (product.getProduct_id() == productId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Asks the server for the current user's bought products and keeps them; then runs onUpdated
     * (may be null). Without a user, or when the request fails, the kept products stay as they
     * are and onUpdated does not run.
     */
    public static void updateUnlockAlbum(final Runnable onUpdated) {
        User user = getCurrent();
        if (user == null) {
            return;
        }
        RetrofitAdapter.getInstance().create(UserAPI.class).broughtProducts(user.getId())
                .enqueue(new BaseApiListener<BoughtProduct[]>() {
                    @Override
                    protected void onApiSuccess(BoughtProduct[] data) {
                        // A null answer is stored as an empty array, so afterwards every product
                        // reads as locked instead of the old list being kept.
                        prefs().edit().putString(KEY_BOUGHT,
                                JSONUtil.toJSON(data == null ? new BoughtProduct[0] : data)).apply();
                        if (onUpdated != null) {
                            onUpdated.run();
                        }
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage res) {
                    }
                });
    }
}

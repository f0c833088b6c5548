/*
 * Holds one purchasable pack as read from the store: its product id, title, description and price.
 * The price is the store's already formatted text, not a number.
 */
package com.app.jokesphone.model;

/** An in-app product: a pack of prank calls. */
public class IAPPrank {
    public String id;
    public String title;
    public String des;
    public String price;

    public IAPPrank(String id, String title, String des, String price) {
        this.id = id;
        this.title = title;
        this.des = des;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getPrice() {
        return price;
    }
}

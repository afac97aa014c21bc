/*
 * Stand-in for Landi's USDK card search listener.
 */
package com.usdk.apiservice.aidl.emv;

public interface SearchCardListener {
    void onCardSwiped(String track2);

    void onCardInsert();

    void onCardPass();

    void onTimeout();
}

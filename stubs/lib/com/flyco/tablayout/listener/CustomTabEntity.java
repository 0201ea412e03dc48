/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.CustomTabEntity): a small working
 * replacement written from this app's callers.
 */
package com.flyco.tablayout.listener;

/** One tab of a CommonTabLayout: its title and its icons when selected and when not. */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}

/*
 * Empty marker type used for the listener field of tab holders.
 */
package app.browser.list;

public interface TabActionListener {}

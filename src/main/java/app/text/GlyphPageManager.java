/*
 * Passes requeue and upload calls on to every GlyphPage in pages, walking the list from last to
 * first while holding the manager's lock.
 */
package app.text;

import java.util.ArrayList;

import gl.GlCommands;

public class GlyphPageManager {

    public final ArrayList<GlyphPage> pages = new ArrayList<>();

    /**
     * Each page's glyphs are queued first, and then every page is dropped from the list, so later
     * uploadAll and requeueAll calls reach none of them.
     */
    public synchronized void recycleAll() {
        ArrayList<GlyphPage> pages = this.pages;
        for (int i = pages.size() - 1; i >= 0; --i) {
            GlyphPage page = pages.get(i);
            page.requeueAll();
        }
        this.pages.clear();
    }

    public synchronized void requeueAll() {
        ArrayList<GlyphPage> pages = this.pages;
        for (int i = pages.size() - 1; i >= 0; --i) {
            GlyphPage page = pages.get(i);
            page.requeueAll();
        }
    }

    public synchronized void uploadAll(GlCommands g) {
        ArrayList<GlyphPage> pages = this.pages;
        int size = pages.size();
        if (size > 0) {
            int i = size - 1;
            for (GlyphPage page = null; i >= 0; --i) {
                page = pages.get(i);
                page.uploadPending(g);
            }
        }
    }

    public void onUpdate() {}

}

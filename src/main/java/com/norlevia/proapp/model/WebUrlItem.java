/*
 * Mutable holder for one website offer, with id, title, address, point value and timer all kept as
 * strings set through setters. point and timer are not parsed here, so any arithmetic or countdown
 * on them needs a parse by whoever reads them.
 */
package com.norlevia.proapp.model;

// A website whose visit earns points.
public class WebUrlItem {
    private String id;
    private String title;
    private String url;
    private String point;
    private String timer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }
}

/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's entity.SectionEntity (3.x differs): a list row
 * that is either a section header (header) or a content row wrapping t.
 */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}

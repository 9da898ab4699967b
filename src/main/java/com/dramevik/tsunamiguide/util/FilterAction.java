/*
 * Contract for filtering a list of content entries by a selected mode.
 */
package com.dramevik.tsunamiguide.util;

import com.dramevik.tsunamiguide.entity.ContentEntity;

import java.util.ArrayList;

public interface FilterAction {
    void doFilter(int selectedMode);
    void setCurrentListContent(ArrayList<ContentEntity> list);
}

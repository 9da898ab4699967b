/*
 * Same filtering contract, but the list holds plain objects.
 */
package com.dramevik.tsunamiguide.util;

import java.util.List;

public interface FilterActionVer2 {
    void doFilter(int selectedMode);
    void setCurrentListContent(List<Object> list);
}

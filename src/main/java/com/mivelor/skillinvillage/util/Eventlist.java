/*
 * Holds a pair of strings that the constructor sets once. Only getters follow, so nothing here
 * changes them afterwards.
 */
package com.mivelor.skillinvillage.util;

/**
 * One event row for EventlistAdapter: its name and its type.
 */
public class Eventlist {

    private String name;
    private String type;

    public Eventlist(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}

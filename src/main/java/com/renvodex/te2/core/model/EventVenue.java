package com.renvodex.te2.core.model;

/**
 * Where an event takes place: the name and map position of its location.
 */
public class EventVenue {
    private String name;
    private Position position = new Position();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }
}

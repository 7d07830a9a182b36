/*
 * Abstract base whose only requirement on subclasses is an identifier string.
 */
package biz.te2.carfinder.models;

public abstract class Message {
    public abstract String getId();
}

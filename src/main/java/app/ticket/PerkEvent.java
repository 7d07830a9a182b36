/*
 * Empty abstract base type for perk events; SelectPerk extends it.
 */
package app.ticket;

public abstract class PerkEvent {}

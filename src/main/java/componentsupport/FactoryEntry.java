package componentsupport;

/**
 * R8's remnant of one of the activity component's entry points: the activity component (ViewModelRegistry) implements
 * it, and no member of it is called.
 */
public interface FactoryEntry {
}

package app.component;

/** The output data of a payment component (the Google Pay component's is `GooglePayResponseHolder`). */
public interface ComponentOutput {
}

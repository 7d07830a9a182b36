package flows;

import kotlinx.coroutines.flow.MutableStateFlow;
import o90.t_2;

public final class FlowHolder {
    /**
     * Starts holding null, so readers must handle an absent value.
     */
    public final MutableStateFlow _optionalValue = t_2.c(null);

    /**
     * Starts disabled until something sets it to true.
     */
    public final MutableStateFlow _enabled = t_2.c(Boolean.FALSE);
}

package flows;

import o90.e2_2;
import o90.t_2;

public final class FlowHolder {
    /**
     * Starts holding null, so readers must handle an absent value.
     */
    public final e2_2 _optionalValue = t_2.c(null);

    /**
     * Starts disabled until something sets it to true.
     */
    public final e2_2 _enabled = t_2.c(Boolean.FALSE);
}

package app.attractions.list;

import app.poi2.Poi;

/**
 * Zero-argument click callback that passes the captured poi to onClick. Every kind takes the same
 * path, so kind never changes the behaviour.
 */
public final class PoiClickAction implements v60.a_2 {
    public final int kind;
    public final v60.k_2 onClick;
    public final Poi poi;

    public PoiClickAction(v60.k_2 onClick, Poi poi, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.poi = poi;
    }

    @Override
    public final Object invoke() {
        i60.b0_2 obj = i60.b0_2.a;
        int kind = this.kind;
        Poi poi = this.poi;
        v60.k_2 clickHandler = this.onClick;
        switch (kind) {
            case 0:
                // Both captured values are null-checked before the handler runs, so a null is
                // caught here rather than inside the handler.
                iq.d0_2.m(clickHandler, "$onClick");
                iq.d0_2.m(poi, "$poi");
                clickHandler.invoke(poi);
                return obj;
            case 1:
                iq.d0_2.m(clickHandler, "$onClick");
                iq.d0_2.m(poi, "$poi");
                clickHandler.invoke(poi);
                return obj;
            case 2:
                iq.d0_2.m(clickHandler, "$onClick");
                iq.d0_2.m(poi, "$poi");
                clickHandler.invoke(poi);
                return obj;
            case 3:
                iq.d0_2.m(clickHandler, "$onClick");
                iq.d0_2.m(poi, "$poi");
                clickHandler.invoke(poi);
                return obj;
            default:
                iq.d0_2.m(clickHandler, "$onClick");
                iq.d0_2.m(poi, "$poi");
                clickHandler.invoke(poi);
                return obj;
        }
    }
}

/*
 * Supplies request headers; DEFAULT_HEADERS is built once, wrapping the static map t_2.b, which is
 * also stored into a fresh t_2.
 */
package app.image;

import java.util.Map;

import app.image.t_2;
import app.image.v_2;

public interface HeaderProvider {
    v_2 DEFAULT_HEADERS = createDefaultHeaders();

    static v_2 createDefaultHeaders() {
        Map headers = new t_2().a = t_2.b;
        return new v_2(headers);
    }

    Map getHeaders();
}

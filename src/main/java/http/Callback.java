/*
 * Receives a call's outcome, either onFailure with an IOException or onResponse with a Response.
 */
package http;

import java.io.IOException;

public interface Callback {
    void onFailure(Call2 call, IOException e);

    void onResponse(Call2 call, Response response);
}

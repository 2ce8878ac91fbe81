/*
 * Exposes a user id and a string-keyed property map for requests.
 */
package io.drasanex.core;

import java.util.Map;

public interface IRequestContext {
    String getUserId();

    Map<String, Object> getProperties();
}

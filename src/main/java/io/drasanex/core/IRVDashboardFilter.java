/*
 * Exposes a dashboard filter's id and title, both as strings.
 */
package io.drasanex.core;

public interface IRVDashboardFilter {

    String getId();

    String getTitle();
}

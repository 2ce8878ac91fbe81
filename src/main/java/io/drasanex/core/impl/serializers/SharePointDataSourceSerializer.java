/*
 * Writes the Url and authentication method of an RVSharePointDataSource to JSON properties and
 * reads them back. The enum is stored as a fixed string through convertAuthMethodToString, for
 * example OFFICE365 as "Office365", and parseAuthMethod turns it back. Both helpers fall back to
 * Windows for null or unmatched input. The AuthenticationMethod key is written only when a method
 * is set, and it is applied on read only when a non-null string comes back.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVSharePointAuthenticationMethod;
import io.drasanex.core.data.RVSharePointDataSource;

class SharePointDataSourceSerializer extends JacksonDataSourceSerializer<RVSharePointDataSource> {
    private static final String AUTHENTICATION_METHOD = "AuthenticationMethod";

    SharePointDataSourceSerializer() {
        super("SHAREPOINT");
    }

    @Override
    protected RVSharePointDataSource createInstance(ObjectNode root) {
        return new RVSharePointDataSource();
    }

    @Override
    protected void populateProperties(RVSharePointDataSource ds, ObjectNode properties) {
        properties.put("Url", ds.getUrl());
        // A null method writes no key, and the null check in populateDataSource then skips the
        // setter, so the new instance keeps whatever method it started with.
        if (ds.getAuthenticationMethod() != null) {
            properties.put(AUTHENTICATION_METHOD, convertAuthMethodToString(ds.getAuthenticationMethod()));
        }
    }

    @Override
    protected void populateDataSource(RVSharePointDataSource ds, ObjectNode properties) {
        ds.setUrl(getStringValue(properties, "Url"));
        String authMethod = getStringValue(properties, AUTHENTICATION_METHOD);
        if (authMethod != null) {
            ds.setAuthenticationMethod(parseAuthMethod(authMethod));
        }
    }

    /**
     * Each of the four enum values maps to one string that parseAuthMethod maps back to the same
     * value, so all four round-trip exactly.
     */
    private static String convertAuthMethodToString(RVSharePointAuthenticationMethod value) {
        if (value == null) return "Windows";

        switch (value) {
            case WINDOWS: return "Windows";
            case FORM: return "Form";
            case OFFICE365: return "Office365";
            case WEB_LOGIN: return "WebLogin";
            default: return "Windows";
        }
    }

    private static RVSharePointAuthenticationMethod parseAuthMethod(String value) {
        if (value == null) return RVSharePointAuthenticationMethod.WINDOWS;

        // The string switch is case-sensitive. "office365", or any name not listed, becomes
        // WINDOWS.
        switch (value) {
            case "Windows": return RVSharePointAuthenticationMethod.WINDOWS;
            case "Form": return RVSharePointAuthenticationMethod.FORM;
            case "Office365": return RVSharePointAuthenticationMethod.OFFICE365;
            case "WebLogin": return RVSharePointAuthenticationMethod.WEB_LOGIN;
            default: return RVSharePointAuthenticationMethod.WINDOWS;
        }
    }
}

/*
 * Base for credential serializers. Each subclass passes a fixed type name, and serialize writes
 * that name as the type field before the subclass adds its own fields. The object is then turned
 * into a JSON string.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IRVDataSourceCredential;

abstract class JacksonCredentialSerializer extends JacksonSerializerBase {

    /**
     * Written as the JSON type value so the reader can tell credential kinds apart.
     */
    private final String typeName;

    protected JacksonCredentialSerializer(String typeName) {
        this.typeName = typeName;
    }

    String serialize(IRVDataSourceCredential cred) {
        var root = MAPPER.createObjectNode();
        // Set before populateObjectNode, so a subclass that writes a type key would overwrite it.
        root.put("type", typeName);
        populateObjectNode(cred, root);
        return root.toString();
    }

    protected abstract void populateObjectNode(IRVDataSourceCredential abscred, ObjectNode root);

}

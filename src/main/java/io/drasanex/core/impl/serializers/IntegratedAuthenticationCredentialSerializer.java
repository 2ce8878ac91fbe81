/*
 * Credential serializer for type integrated, whose JSON holds only the type field.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IRVDataSourceCredential;

class IntegratedAuthenticationCredentialSerializer extends JacksonCredentialSerializer {

    protected IntegratedAuthenticationCredentialSerializer() {
        super("integrated");
    }

    @Override
    public void populateObjectNode(IRVDataSourceCredential abscred, ObjectNode root) {
    }
}

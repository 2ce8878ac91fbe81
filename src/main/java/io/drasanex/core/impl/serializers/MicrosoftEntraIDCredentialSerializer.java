/*
 * Writes a Microsoft Entra ID credential, registered under "microsoftEntraID", as tenantId,
 * clientId and clientSecret fields on the given JSON object.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IRVDataSourceCredential;
import io.drasanex.core.data.RVMicrosoftEntraIDDataSourceCredential;

/**
 * Serializes and deserializes Microsoft Entra ID (aka Azure Active Directory) credentials.
 */
class MicrosoftEntraIDCredentialSerializer extends JacksonCredentialSerializer {
	protected MicrosoftEntraIDCredentialSerializer() {
		super("microsoftEntraID");
	}

	@Override
	public void populateObjectNode(IRVDataSourceCredential abscred, ObjectNode root) {
		// The cast accepts only this credential type; any other type throws ClassCastException
		// before any field is written.
		RVMicrosoftEntraIDDataSourceCredential cred = (RVMicrosoftEntraIDDataSourceCredential)abscred;

		root.put("tenantId", cred.getTenantId());
		root.put("clientId", cred.getClientId());
		root.put("clientSecret", cred.getClientSecret());
	}
}

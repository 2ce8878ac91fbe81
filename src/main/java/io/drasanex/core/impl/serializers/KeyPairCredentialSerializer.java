/*
 * Writes a key-pair credential, registered under "keyPair", as userName and privateKey fields on
 * the given JSON object.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IRVDataSourceCredential;
import io.drasanex.core.data.RVKeyPairDataSourceCredential;

/**
 * Serializes and deserializes KeyPair credentials.
 */
class KeyPairCredentialSerializer extends JacksonCredentialSerializer {
	protected KeyPairCredentialSerializer() {
		super("keyPair");
	}

	@Override
	public void populateObjectNode(IRVDataSourceCredential abscred, ObjectNode root) {
		// Any other credential type fails here with ClassCastException before anything is written.
		RVKeyPairDataSourceCredential cred = (RVKeyPairDataSourceCredential)abscred;

		root.put("userName", cred.getUserName());
		root.put("privateKey", cred.getPrivateKey());
	}
}

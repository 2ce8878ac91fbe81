/*
 * Writes a personal access token credential into the JSON root as a single "token" field, under
 * the identifier "pat". The cast throws ClassCastException if a different credential type is
 * passed in.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IRVDataSourceCredential;
import io.drasanex.core.data.RVPersonalAccessTokenDataSourceCredential;

class PersonalAccessTokenCredentialSerializer extends JacksonCredentialSerializer {

  protected PersonalAccessTokenCredentialSerializer() {
    super("pat");
  }

  @Override
  public void populateObjectNode(IRVDataSourceCredential abscred, ObjectNode root) {
    RVPersonalAccessTokenDataSourceCredential cred = (RVPersonalAccessTokenDataSourceCredential) abscred;
    root.put("token", cred.getToken());
  }
}

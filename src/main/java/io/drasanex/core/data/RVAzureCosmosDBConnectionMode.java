/*
 * Cosmos DB connection modes, each paired with a fixed integer code so a mode can be turned into a
 * number and back.
 */
package io.drasanex.core.data;

public enum RVAzureCosmosDBConnectionMode {
	/// <summary>
    /// Direct connection mode.
    /// </summary>
    DIRECT(0),

    /// <summary>
    /// Gateway connection mode.
    /// </summary>
    GATEWAY(1);
	
	private final int _value;
	
	private RVAzureCosmosDBConnectionMode(int value) {
		this._value = value;
	}
	
	public int getValue() {
		return this._value;
	}
	
	/**
	 * Maps an integer code back to its constant, so 1 gives GATEWAY. Any code other than 0 or 1
	 * returns null, so callers must check for it.
	 */
	public static RVAzureCosmosDBConnectionMode valueOf(int value) {		
		RVAzureCosmosDBConnectionMode result = null;
		switch(value) {
		case 0:			
			result = DIRECT;
			break;
		case 1:
			result = GATEWAY;
			break;			
		}
		
		return result;
	}
}

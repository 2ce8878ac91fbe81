package io.drasanex.core;

/**
 * This adds nothing beyond IRequestContext.
 */
public interface IRVUserContext extends IRequestContext {
	// Marker interface
}

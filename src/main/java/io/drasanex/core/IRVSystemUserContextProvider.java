/*
 * Functional interface that supplies a user context and can be given as a lambda.
 */
package io.drasanex.core;

@FunctionalInterface
public interface IRVSystemUserContextProvider {
    IRVUserContext getUserContext();

}

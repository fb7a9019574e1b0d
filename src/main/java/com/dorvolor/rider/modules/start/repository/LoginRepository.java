/*
 * Declares no methods; presenters call LoginRepositoryImpl directly through its concrete type.
 */
package com.dorvolor.rider.modules.start.repository;

public interface LoginRepository {
}

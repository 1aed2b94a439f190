package com.e1c.g5rt.appliedobjects.environment.runtime;

/** Stand-in for the script runtime: says whether scripts may read a value of the environment. */
public interface IExecutionEnvironmentPermissionProvider {

    boolean hasPermission(String name);
}

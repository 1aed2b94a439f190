/*
 * A single action that yields a value of type T when run.
 */
package com.e1c.g5rt.appliedobjects.file.common;

public interface IAction<T> {

    T doAction();
}

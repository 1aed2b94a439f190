package com.e1c.g5rt.appliedobjects.file.common;

/** An action that yields a value. */
public interface IAction<T> {

    T doAction();
}

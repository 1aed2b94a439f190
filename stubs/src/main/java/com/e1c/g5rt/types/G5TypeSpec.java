package com.e1c.g5rt.types;

import com.e1c.g5rt.types.vals.IG5TypeHolder;

/** Stand-in for the script runtime: a type whose values are the holders that name it. */
public abstract class G5TypeSpec implements IG5Type {

    @Override
    public boolean canValueBeAssigned(Object value) {
        return value instanceof IG5TypeHolder holder && holder.getG5Type() == this;
    }
}

/*
 * Exposes G5FindFileOptions to XBSL scripts as a chain of filter setters, each forwarding to the
 * receiver and returning that method's result. Numeric and date arguments come in as untyped
 * script values. An Undefined value becomes Java null, and any other value is converted through
 * BslParametersHelper along with its argument position, so each range bound can be left open
 * separately.
 */
package com.e1c.g5rt.appliedobjects.file.xbsl.runtime;

import com.e1c.g5rt.appliedobjects.file.runtime.G5FindFileOptions;
import com.e1c.g5rt.appliedobjects.file.xbsl.compiletime.IFindFileOptionsBslInterface;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.xbsl.utils.helpers.BslParametersHelper;

import org.threeten.bp.Instant;

public final class FindFileOptionsBslAdapter implements IFindFileOptionsBslInterface<G5FindFileOptions> {

    @Override
    public G5FindFileOptions baseConstructor() {
        return new G5FindFileOptions();
    }

    /**
     * Undefined is passed as null. Any other value goes through BslParametersHelper.asInteger as
     * argument 1.
     */
    @Override
    public G5FindFileOptions maxDepth(G5FindFileOptions receiver, Object value) {
        return receiver.maxDepth(toInteger(value, 1));
    }

    @Override
    public G5FindFileOptions excludeDirectories(G5FindFileOptions receiver, boolean value) {
        return receiver.excludeDirectories(value);
    }

    @Override
    public G5FindFileOptions excludeFiles(G5FindFileOptions receiver, boolean value) {
        return receiver.excludeFiles(value);
    }

    @Override
    public G5FindFileOptions excludeLinks(G5FindFileOptions receiver, boolean value) {
        return receiver.excludeLinks(value);
    }

    @Override
    public G5FindFileOptions nameContains(G5FindFileOptions receiver, String substring) {
        return receiver.nameContains(substring);
    }

    /**
     * The bounds are converted independently, so created(Undefined, d) passes (null, the Instant
     * for d).
     */
    @Override
    public G5FindFileOptions created(G5FindFileOptions receiver, Object beginDate, Object endDate) {
        return receiver.created(toInstant(beginDate, 1), toInstant(endDate, 2));
    }

    @Override
    public G5FindFileOptions modified(G5FindFileOptions receiver, Object beginDate, Object endDate) {
        return receiver.modified(toInstant(beginDate, 1), toInstant(endDate, 2));
    }

    /**
     * Size bounds become Long values, with argument positions 1 and 2. An Undefined bound becomes
     * null.
     */
    @Override
    public G5FindFileOptions size(G5FindFileOptions receiver, Object beginRange, Object endRange) {
        return receiver.size(toLong(beginRange, 1), toLong(endRange, 2));
    }

    /**
     * All three helpers check for Undefined before converting. Only a defined value ever reaches
     * BslParametersHelper.
     */
    private Integer toInteger(Object value, int paramNum) {
        return UndefinedG5Type.INSTANCE.canValueBeAssigned(value) ? null : BslParametersHelper.asInteger(value, paramNum);
    }

    private Long toLong(Object value, int paramNum) {
        return UndefinedG5Type.INSTANCE.canValueBeAssigned(value) ? null : BslParametersHelper.asLong(value, paramNum);
    }

    private Instant toInstant(Object value, int paramNum) {
        return UndefinedG5Type.INSTANCE.canValueBeAssigned(value) ? null :
                BslParametersHelper.asInstant(value, paramNum);
    }
}

/*
 * Base for Jackson object id generators bound to a scope class; two generators count as
 * interchangeable only with the same concrete class and the identical scope, and subclasses supply
 * generateId.
 */
package unnamed;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;

public abstract class ScopedIdGenerator<T>
    extends ObjectIdGenerator<T>
{
    protected final Class<?> _scope;

    public ScopedIdGenerator(Class<?> scope) {
        _scope = scope;
    }

    @Override
    public boolean canUseFor(ObjectIdGenerator<?> gen) {
        return (gen.getClass() == getClass())
                && (gen.getScope() == _scope);
    }

    @Override
    public final Class<?> getScope() { return _scope; }

    // Must be overridden by sub-classes
    @Override
    public abstract T generateId(Object forPojo);
}

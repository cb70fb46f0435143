/*
 * Dagger factory for lk.b. The only way to build it is the static method a, because the
 * constructor is private. Each get() creates a fresh lk.b and runs it through the stored
 * MembersInjector, so no instance is shared between calls.
 */
package com.vungle.publisher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ll implements Factory<lk.b> {
    private ll(MembersInjector<lk.b> injector) {
        assert injector != null;
        this.membersInjector = injector;
    }

    private final MembersInjector<lk.b> membersInjector;

    @Override
    public final lk.b get() {
        return MembersInjectors.injectMembers(this.membersInjector, new lk.b());
    }

    public static Factory<lk.b> a(MembersInjector<lk.b> injector) {
        return new ll(injector);
    }
}

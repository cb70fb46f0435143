/*
 * Identifies a bound service by its action string, with a component as the other form. The only
 * constructor leaves component null, so toIntent builds an action intent restricted to the
 * com.google.android.gms package. equals and hashCode both use action and component, so equal
 * identifiers hash alike and can serve as map keys. toString returns the action when it is set,
 * otherwise the flattened component name.
 */
package app.drive;

import android.content.ComponentName;
import android.content.Intent;

final class ServiceIdentifier {
    private final String action;
    private final ComponentName component;

    public ServiceIdentifier(String action) {
        this.action = Preconditions.checkNotNull(action);
        this.component = null;
    }

    public Intent toIntent(){
        return this.action != null ? (new Intent(this.action)).setPackage("com.google.android.gms") : (new Intent()).setComponent(this.component);
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(!(object instanceof ServiceIdentifier)) {
            return false;
        } else{
            ServiceIdentifier other = (ServiceIdentifier)object;
            return ObjectUtils.equal(this.action, other.action) && ObjectUtils.equal(this.component, other.component);
        }
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(new Object[]{this.action, this.component});
    }

    @Override
    public String toString() {
        return this.action == null ? this.component.flattenToString() : this.action;
    }
}

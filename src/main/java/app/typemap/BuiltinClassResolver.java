/*
 * Looks up a built-in class by its short name in the module's built-ins package and returns its
 * class descriptor. The search goes through the package scope's classifier lookup with the
 * from-builtins source. A missing classifier, or one that is not a class, ends in an
 * AssertionError, so callers get either a ClassDescriptor or an exception.
 */
package app.typemap;

import app.descriptor.ClassDescriptor;
import app.descriptor.ClassifierDescriptor;
import app.function.Function1;
import app.lookup.LookupSource;
import app.module.ModuleDescriptor;
import app.name.FqName;
import app.name.Name;
import app.scope.AbstractScope;
import app.scope.ParamHolder;

public final class BuiltinClassResolver implements Function1 {
    public final BuiltInsContainer owner;

    public BuiltinClassResolver(BuiltInsContainer builtInsContainer) {
        this.owner = builtInsContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        Name name = (Name) obj;
        ModuleDescriptor moduleDescriptor = this.owner.module;
        FqName fqName = BuiltInsContainer.builtInsPackage;
        ParamHolder provider = moduleDescriptor.getBuiltInsPackage(fqName).getProvider();
        if (provider == null) {
            BuiltInsContainer.reportNull(10);
            throw null;
        }
        // The cast assumes the provider is an AbstractScope; any other ParamHolder fails with
        // ClassCastException.
        ClassifierDescriptor classifier = ((AbstractScope) provider).findClassifier(name, LookupSource.FROM_BUILTINS);
        if (classifier == null) {
            // The message shows the full name, built by appending the short name to the built-ins
            // package with child.
            throw new AssertionError("Built-in class " + fqName.child(name) + " is not found");
        }
        if (classifier instanceof ClassDescriptor) {
            return (ClassDescriptor) classifier;
        }
        throw new AssertionError("Must be a class descriptor " + name + ", but was " + classifier);
    }
}

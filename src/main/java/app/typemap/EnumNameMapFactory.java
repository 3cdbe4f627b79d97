/*
 * Builds the type-mapping tables from MappedEnum: for each constant, the class named by its class
 * id and the class named by its mapping. Both names are resolved through the container and turned
 * into class types, then recorded three ways: constant to mapped type, source type to mapped type,
 * and mapped type back to source. Any null along the way aborts the whole build, so a TypeMappings
 * is returned only when every constant resolved.
 */
package app.typemap;

import app.function.Function0;
import app.name.Name;
import app.types.ExpandedType;

import java.util.EnumMap;
import java.util.HashMap;

public final class EnumNameMapFactory implements Function0 {
    public final BuiltInsContainer mappings;

    public EnumNameMapFactory(BuiltInsContainer builtInsContainer) {
        this.mappings = builtInsContainer;
    }

    @Override
    public final Object invoke() {
        BuiltInsContainer builtInsContainer = this.mappings;
        EnumMap enumMap = new EnumMap(MappedEnum.class);
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        for (MappedEnum mappedEnum : MappedEnum.values()) {
            String asString = mappedEnum.classId().asString();
            if (asString == null) {
                BuiltInsContainer.reportNull(48);
                throw null;
            }
            // The same resolve-then-asClass path is used for the mapping name below, with the same
            // error codes.
            ExpandedType asClass = builtInsContainer.resolve(asString).asClass();
            if (asClass == null) {
                BuiltInsContainer.reportNull(49);
                throw null;
            }
            Name name = mappedEnum.mapping;
            if (name == null) {
                MappedEnum.reportNull(3);
                throw null;
            }
            String asString2 = name.asString();
            if (asString2 == null) {
                BuiltInsContainer.reportNull(48);
                throw null;
            }
            ExpandedType asClass2 = builtInsContainer.resolve(asString2).asClass();
            if (asClass2 == null) {
                BuiltInsContainer.reportNull(49);
                throw null;
            }
            // If two constants share a type, the later one overwrites the earlier entry in the
            // HashMaps, while the EnumMap keeps one entry per constant.
            enumMap.put(mappedEnum, asClass2);
            hashMap.put(asClass, asClass2);
            hashMap2.put(asClass2, asClass);
        }
        return new BuiltInsContainer.TypeMappings(enumMap, hashMap, hashMap2);
    }
}

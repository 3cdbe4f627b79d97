/*
 * Collects static helpers in a companion object, most of them independent of each other. They
 * cover expansion of type aliases and substitution of type parameters over a Kotlin type model,
 * property-name derivation, decoding of UTF-8 bytes and zigzag integers, conversion between
 * classes and KClass values, helpers for MediaFormat and colors, and small argument checks. The
 * instance methods implement a stack-trace trimmer that collapses repeated blocks of frames, a
 * clock that reads elapsed realtime, and a JSON settings parser. Alias expansion flows from
 * expandTypeAlias into expandTypeProjection and substituteArguments, which recurse through each
 * other with a depth counter. The only mutable state is the pair of instant-app cache fields, read
 * and written inside the synchronized isInstantApp2.
 */
package substitution

import android.content.Context
import android.graphics.Color
import android.media.MediaFormat
import android.os.SystemClock
import annotations.AnnotationSet
import attributes.ParamHolder
import app.wire.DispatchingWriter
import bindings.WireWriter
import app.typemap.BuiltInsContainer
import callable.Callable
import clock.ElapsedClock
import com.google.android.gms.internal.measurement.F1_2
import composite.Buffer2
import descriptorimpl.TypeParameterBase
import descriptorimpl.TypeParameterImpl
import descriptors.ClassCategory
import descriptors.ClassDescriptor
import descriptors.Declaration
import descriptors.PackageFragment
import descriptors.PropertyDecl
import descriptors.TypeAliasDescriptor
import descriptors.TypeParameterDescriptor
import javaannotations.AnnotationResolver
import javaannotations.LazyAnnotations
import javamodel.AnnotationOwner
import kotlinx.coroutines.h0_2
import kotlinx.coroutines.internal.r_2
import kotlinx.coroutines.o_2
import lookup.LookupRecorder
import lookup.LookupSite
import mediautil.MediaUtil
import names.DeclarationName
import org.json.JSONException
import org.json.JSONObject
import platform.SdkLevel
import settings.AppSettings
import settings.FeatureFlags
import settings.SessionSettings
import settings.Settings
import settingsjson.SettingsJsonParser
import stacktrace.StackTraceTrimmer
import strings.Concat
import styles.ItemList
import timing.TimeSource
import typehelpers.TypeHelpers
import typepredicates.ArgumentCheck
import typepredicates.ExpansionCheck
import types.AliasExpansion
import types.ConstructorSubstitution
import types.DynamicValueType
import types.ErrorTypes
import types.ExpandedType
import types.FlexibleBounds
import types.KotlinType
import types.ProjectionKind
import types.ResolvedType
import types.SimpleTypes
import types.StarArgument
import types.Substitution
import types.TypeArgument
import types.TypeConstructor
import types.TypeIntersector
import types.TypeProjection
import types.TypeSubstitutor
import types.TypeUtilsCore
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Instances hold no fields, and the overridden methods use only their arguments and the system
 * clocks.
 */
class TypeSubstitutionHelper : ElapsedClock, StackTraceTrimmer, SettingsJsonParser {
    companion object {
        /**
         * Derives a property name from an accessor-style name. It returns null for special names,
         * for names that do not start with prefix (case-sensitive), for names equal to prefix, and
         * for names whose first character after the prefix is a lowercase ASCII letter. Bit 4 of
         * stripInitialLowercase turns on decapitalizing, and bit 8 makes drop be ignored. With
         * neither bit set and drop null, "getFoo" with prefix "get" comes back as the original
         * name.
         */
        fun toPropertyName(name: DeclarationName, prefix: String, drop: String?, stripInitialLowercase: Int): DeclarationName? {
            val sip = (stripInitialLowercase and 4) != 0
            val drop0 = if ((stripInitialLowercase and 8) != 0) null else drop
            if (name.isSpecial) return null

            val s = name.identifier
            if (!s.startsWith(prefix, false) || s.length == prefix.length) return null

            // This index exists because a name equal to prefix was already rejected.
            val c = s.get(prefix.length)
            if ('a' <= c && c <= 'z') return null

            val rem = s.removePrefix(prefix)
            // A surviving drop is prepended to the remainder after the prefix: drop "is" and
            // "getOpen" give "isOpen". This path skips the identifier check at the end.
            if (drop0 != null) {
                val prop = rem
                return DeclarationName.identifier(drop0 + prop)
            }

            if (!sip) return name

            var rest = rem
            // A leading run of two or more upper-case characters (per TypeHelpers.isUpperCaseAt)
            // is lowered except for its last character, which starts the next word. In "URLValue"
            // the first non-upper index is 4, so head "URL" is lowered and "urlValue" results. An
            // all-upper "URL" becomes "url". A single leading capital takes the else branch, which
            // lowers only A–Z: "Foo" becomes "foo".
            if (rest.isNotEmpty() && TypeHelpers.isUpperCaseAt(rest, 0)) {
                if (rest.length != 1 && TypeHelpers.isUpperCaseAt(rest, 1)) {
                    val upperRest = rest
                    // First index that is no longer upper case
                    val idx = upperRest.indices.firstOrNull { !TypeHelpers.isUpperCaseAt(upperRest, it) }
                    rest = if (idx != null) {
                        val head = upperRest.substring(0, idx - 1)
                        val tail = upperRest.substring(idx - 1)
                        TypeHelpers.toLowerCaseAscii(head) + tail
                    } else {
                        TypeHelpers.toLowerCaseAscii(upperRest)
                    }
                } else if (rest.isNotEmpty()) {
                    val first = rest[0]
                    if (first in 'A'..'Z') {
                        val lowerFirst = first.lowercaseChar()
                        val tail = rest.substring(1)
                        rest = lowerFirst.toString() + tail
                    }
                }
            }

            // The decapitalized name is returned only when DeclarationName.isValidIdentifier
            // accepts it; otherwise the result is null.
            return if (DeclarationName.isValidIdentifier(rest)) DeclarationName.identifier(rest) else null
        }

        fun recordLookup(record: LookupRecorder, from: LookupSite, scopeOwner: ClassDescriptor, name: DeclarationName) {
            // Nothing is recorded for class scopes.
        }

        fun recordLookupWithScope(record: LookupRecorder, from: LookupSite, scopeOwner: PackageFragment, name: DeclarationName) {
            scopeOwner.packagePath().asString()
            name.asString()
        }

        /**
         * Replaces every type argument with a star projection built from the matching constructor
         * parameter, keeping the outer shape. A flexible type has each bound rewritten separately
         * and is rebuilt with TypeIntersector.flexible. A type or bound whose constructor has no
         * parameters or no declaration is left as it is. Any unwrapped form other than
         * FlexibleBounds or ExpandedType throws NoWhenBranchMatchedException.
         */
        fun replaceWithStarProjections(type: KotlinType): ResolvedType {
            val c0 = type.unwrap()
            val converted: ResolvedType = when (c0) {
                is FlexibleBounds -> {
                    val lower = c0.lowerBound
                    val upper = c0.upperBound
                    var lower2 = lower
                    if (lower2.constructor.parameters.isNotEmpty() && lower2.constructor.declaration != null) {
                        val args = lower2.constructor.parameters.map { StarArgument(it) }
                        lower2 = SimpleTypes.replace(lower2, args, null, 2)
                    }
                    var upper2 = upper
                    if (upper2.constructor.parameters.isNotEmpty() && upper2.constructor.declaration != null) {
                        val args = upper2.constructor.parameters.map { StarArgument(it) }
                        upper2 = SimpleTypes.replace(upper2, args, null, 2)
                    }
                    TypeIntersector.flexible(lower2, upper2)
                }

                is ExpandedType -> {
                    var r: ExpandedType = c0
                    if (r.constructor.parameters.isNotEmpty() && r.constructor.declaration != null) {
                        val args = r.constructor.parameters.map { StarArgument(it) }
                        r = SimpleTypes.replace(c0, args, null, 2)
                    }
                    r
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
            // The enhancement is inherited from the unwrapped input c0, not from the wrapper
            // passed in.
            return TypeHelpers.inheritEnhancement(converted, c0)
        }

        fun lazyAnnotations(resolver: AnnotationResolver, annotationsOwner: AnnotationOwner): LazyAnnotations =
            LazyAnnotations(resolver, annotationsOwner)

        /**
         * Merges the ItemList entries named in names. Without a target, null names or an empty
         * array give null, and a single name returns the map's own entry rather than a new list.
         * Two or more names are merged into a fresh ItemList. With a target, entries are merged
         * into it in place and the same target is returned; it is unchanged when names is null or
         * empty.
         */
        fun appendMapped(target: ItemList?, names: Array<String>?, map: Map<String, ItemList>): ItemList? {
            var t = target
            if (t == null) {
                if (names == null) return null
                t = when (names.size) {
                    1 -> return map[names[0]]
                    in 2..0x7fffffff -> {
                        val output = ItemList()
                        for (n in names) {
                            output.merge(map[n])
                        }
                        output
                    }

                    else -> t
                }
                return t
            }

            if (names != null && names.size == 1) {
                t.merge(map[names[0]])
            } else if (names != null && names.size > 1) {
                for (n in names) {
                    t.merge(map[n])
                }
            }
            return t
        }

        /**
         * Picks one value from a set of enum values. When distinctUnknown is false, other is
         * removed, and the single remaining value is returned, or null when none or several
         * remain. For example, {A, B} with other B gives A.
         */
        fun selectEnumValue(
            values: Set<Enum<*>?>,
            unknown: Enum<*>?,
            unrecognized: Enum<*>?,
            other: Enum<*>?,
            distinctUnknown: Boolean
        ): Any? {
            if (!distinctUnknown) {
                return (
                    if (other != null) {
                        (values - other).toSet()
                    } else {
                        values
                    }
                ).singleOrNull()
            }

            // If both are present in values, unknown wins over unrecognized. If neither is
            // present, selected is null.
            val selected = when {
                values.contains(unknown) -> unknown
                values.contains(unrecognized) -> unrecognized
                else -> null
            }

            // Null results only when unknown was selected and other equals unrecognized. Otherwise
            // other is preferred, and selected is the fallback when other is null.
            return when {
                selected != unknown || other != unrecognized -> other ?: selected
                else -> null
            }
        }

        /**
         * Stores each buffer under a key joined from "csd-" and its list index, in list order, so
         * the first array goes under index 0.
         */
        fun setCodecSpecificData(format: MediaFormat, data: List<ByteArray>) {
            for (i in data.indices) {
                format.setByteBuffer(
                    Concat.join("csd-", i),
                    ByteBuffer.wrap(data[i])
                )
            }
        }

        /**
         * Runs block with receiver and coroutine. A throwable from block becomes an o_2 value
         * built with false instead of escaping. COROUTINE_SUSPENDED from block is returned at
         * once. Any other result goes through coroutine.X, and its answer decides the outcome:
         * identity with h0_2.b also yields COROUTINE_SUSPENDED, an o_2 state has its a field
         * thrown, and anything else is passed to h0_2.b.
         */
        fun runSuspendBlock(
            coroutine: r_2<*>,
            receiver: r_2<*>,
            block: (Any?, Any?) -> Any?
        ): Any? {
            val result = try {
                block(receiver, coroutine)
            } catch (e: Throwable) {
                o_2(e, false)
            }

            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }

            val state = coroutine.X(result)
            if (state === h0_2.b) {
                return COROUTINE_SUSPENDED
            }
            if (state is o_2) {
                throw state.a
            }
            return h0_2.b(state)
        }

        /**
         * Behaves like substituteTypeParameters without change tracking, except that a failed
         * bound substitution throws an AssertionError instead of returning null.
         */
        fun substituteOrFail(
            typeParameters: List<TypeParameterDescriptor>,
            originalSubstitution: Substitution,
            newContainingDeclaration: Declaration,
            result: ArrayList<TypeParameterBase>
        ): TypeSubstitutor {
            return substituteTypeParameters(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
                ?: throw AssertionError("Substitution failed")
        }

        /**
         * Copies type parameters onto newContainingDeclaration in two passes. The first pass
         * creates every copy and maps each original constructor to its copy's default type. That
         * lets the second pass rewrite bounds that mention any parameter in the list, including
         * later ones, such as T : Comparable<U> where U comes after T.
         */
        fun substituteTypeParameters(
            typeParameters: List<TypeParameterDescriptor>,
            originalSubstitution: Substitution,
            newContainingDeclaration: Declaration,
            result: MutableList<TypeParameterBase>,
            wasModified: BooleanArray?
        ): TypeSubstitutor? {
            val typeConstructorSubstitutionMap = HashMap<TypeConstructor, TypeProjection>()
            val mapping = HashMap<TypeParameterDescriptor, TypeParameterBase>()
            for ((index, param) in typeParameters.withIndex()) {
                val annotations = param.annotations
                val isReified = param.isReified
                val substitutionVariance = param.variance
                val name = param.name
                val typeParameterImpl = TypeParameterImpl.create(
                    index,
                    param.source,
                    substitutionVariance,
                    newContainingDeclaration,
                    annotations,
                    name,
                    isReified
                )
                // This map feeds the constructor substitution layered over originalSubstitution.
                // result receives the copies with the same order and indices as typeParameters.
                typeConstructorSubstitutionMap[param.typeConstructor] = TypeProjection(typeParameterImpl.defaultType)
                mapping[param] = typeParameterImpl
                result.add(typeParameterImpl)
            }

            val substitution = TypeSubstitutor.create(
                originalSubstitution,
                ConstructorSubstitution.Factory.fromMap(ConstructorSubstitution.FACTORY, typeConstructorSubstitutionMap)
            )

            for (param in typeParameters) {
                val typeParameterImpl = mapping[param] as TypeParameterImpl
                // Bounds are substituted in IN_VARIANCE position. A null substitution returns null
                // at once, and copies already added to result remain there. wasModified[0] is set
                // when any bound comes back as a different instance; this method never resets it
                // to false.
                for (bound in param.upperBounds) {
                    val substitutedBound = substitution.substitute(bound, ProjectionKind.IN_VARIANCE) ?: return null
                    if (substitutedBound !== bound && wasModified != null) {
                        wasModified[0] = true
                    }
                    if (typeParameterImpl.initialized) {
                        error("Type parameter descriptor is already initialized: ${typeParameterImpl.describe()}")
                    }
                    // Error-type bounds are dropped, so a copy can end up with fewer bounds than
                    // its original.
                    if (!TypeHelpers.isErrorType(substitutedBound)) {
                        typeParameterImpl.upperBoundList.add(substitutedBound)
                    }
                }
                if (typeParameterImpl.initialized) {
                    error("Type parameter descriptor is already initialized: ${typeParameterImpl.describe()}")
                }
                // Each copy must be uninitialized on entry and is marked initialized only after
                // all its bounds are added. Initializing it a second time throws
                // IllegalStateException through error.
                typeParameterImpl.initialized = true
            }

            return substitution
        }

        /**
         * Cache for isInstantApp2: the application context last checked and its answer. They are
         * reused only while the same context instance is passed.
         */
        var cachedAppContext: Context? = null
        var cachedInstantApp: Boolean? = null

        /**
         * Synchronized on the companion so the two cache fields change together. A different
         * application context, or a missing answer, forces a fresh check that replaces both
         * fields. Where SdkLevel reports the instant-app API as available, the package manager
         * answers. Otherwise the answer depends on whether the named runtime class loads through
         * the given context's class loader.
         */
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            // The cache is keyed on the application context, so different activity or service
            // contexts of one app share the cached answer.
            val realContext: Context = context.applicationContext
            if (cachedAppContext != null) {
                val cached: Boolean? = cachedInstantApp
                if (cached != null && cachedAppContext === realContext) {
                    return cached
                }
            }

            cachedInstantApp = null
            if (SdkLevel.isInstantAppApiAvailable()) {
                cachedInstantApp =
                    realContext.packageManager.isInstantApp()
            } else {
                try {
                    context.classLoader
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    cachedInstantApp = true
                } catch (e: ClassNotFoundException) {
                    cachedInstantApp = false
                }
            }
            cachedAppContext = realContext

            return cachedInstantApp!!
        }

        /**
         * Formats an ARGB int as rgba text, with alpha scaled to 0–1 and shown to three decimals.
         * Locale.US keeps the decimal separator a period. For example, 0x80FF0000 gives red 255,
         * green 0, blue 0 and alpha 128/255, producing "rgba(255,0,0,0.502)".
         */
        fun colorToRgbaString(color: Int): String {
            // Touches the media utility's SDK level; the value is unused.
            val sdkLevel = MediaUtil.SDK_LEVEL
            return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0
            )
        }

        /**
         * A null binder throws NullPointerException with "onItemBind == null"; any other binder is
         * wrapped in a new WireWriter.
         */
        fun <T> requireItemBinder(binder: DispatchingWriter<T>?): WireWriter<T> {
            if (binder == null) {
                throw NullPointerException("onItemBind == null")
            } else {
                return WireWriter(binder)
            }
        }

        /**
         * Zigzag decoding: the low bit selects the sign and the remaining bits give the magnitude.
         * Input 3 gives (3 ushr 1) xor -1 = -2, and 4 gives 2 xor 0 = 2.
         */
        fun zigZagDecodeLong(value: Long): Long {
            return value ushr 1 xor -(value and 1L)
        }

        /**
         * Decodes four bytes into two chars written at charsOffset and charsOffset + 1, so chars
         * needs room for both. F1_2.d() is thrown when b1, b2 or b3 is not a continuation byte, or
         * when the shifted sum of b0 and b1 is non-zero. For bytes -16 and -97 that sum is (-97 +
         * 112 + (-16 shl 28)) shr 30 = 15 shr 30 = 0, which passes.
         */
        @Throws(F1_2::class)
        fun decodeFourByteUtf8(b0: Byte, b1: Byte, b2: Byte, b3: Byte, chars: CharArray, charsOffset: Int) {
            if (isMalformedContinuation(b1) ||
                ((b1.toInt() + 112 + (b0.toInt() shl 28)) shr 30) != 0 ||
                isMalformedContinuation(b2) ||
                isMalformedContinuation(b3)
            ) {
                throw F1_2.d()
            }
            // Named infix operators share one precedence and apply left to right, so b0.toInt()
            // and 7 shl 18 means (b0 and 7) shl 18. Bytes -16, -97, -104, -128 contribute 0, 31
            // shl 12, 24 shl 6 and 0, which add up to 128512.
            val codePoint = b0.toInt() and 7 shl 18 or (b1.toInt() and 63 shl 12) or
                (b2.toInt() and 63 shl 6) or (b3.toInt() and 63)

            // The first char takes the bits above the low ten plus one offset, and the second
            // takes the low ten bits plus another. For 128512 that gives 125 + 55232 = 55357 and
            // 512 + 56320 = 56832.
            chars[charsOffset] = ((codePoint ushr 10) + 55232).toChar()
            chars[charsOffset + 1] = ((codePoint and 1023) + 56320).toChar()
        }

        /**
         * Decodes three bytes into one char. Beyond the continuation checks on b1 and b2, a lead
         * byte of -32 needs b1 of at least -96, and a lead of -19 needs b1 below -96. Otherwise
         * F1_2.d() is thrown. For example, -30, -126, -84 give 8192 + 128 + 44 = 8364.
         */
        @Throws(F1_2::class)
        fun decodeThreeByteUtf8(b0: Byte, b1: Byte, b2: Byte, chars: CharArray, charsOffset: Int) {
            if (isMalformedContinuation(b1) ||
                (b0.toInt() == -32 && b1.toInt() < -96) ||
                (b0.toInt() == -19 && b1.toInt() >= -96) ||
                isMalformedContinuation(b2)
            ) {
                throw F1_2.d()
            }
            chars[charsOffset] = ((b0.toInt() and 15 shl 12) or (b1.toInt() and 63 shl 6) or (b2.toInt() and 63)).toChar()
        }

        @Throws(F1_2::class)
        fun decodeTwoByteUtf8(b0: Byte, b1: Byte, chars: CharArray, charsOffset: Int) {
            // A lead byte below -62, or a bad second byte, is rejected. For example, -61 and -87
            // give (3 shl 6) or 41 = 233.
            if (b0.toInt() < -62 || isMalformedContinuation(b1)) {
                throw F1_2.d()
            }
            chars[charsOffset] = ((b0.toInt() and 31 shl 6) or (b1.toInt() and 63)).toChar()
        }

        /**
         * Int form of zigZagDecodeLong: 5 gives 2 xor -1 = -3.
         */
        fun zigZagDecodeInt(value: Int): Int {
            return value ushr 1 xor -(value and 1)
        }

        /**
         * Bytes are signed, so only -128 through -65 (unsigned 128 to 191) pass as continuation
         * bytes; any larger value returns true.
         */
        fun isMalformedContinuation(b: Byte): Boolean {
            return b > -65
        }

        /**
         * A non-null transform takes precedence, and its result must be a CharSequence or null, or
         * the cast throws ClassCastException. Null values and CharSequences are appended directly,
         * Char as a single character, and everything else through toString. Appendable writes the
         * text "null" for a null CharSequence.
         */
        @Throws(IOException::class)
        fun appendValue(
            appendable: Appendable,
            value: Any?,
            transform: ((Any?) -> Any?)?
        ) {
            when {
                transform != null -> appendable.append(transform(value) as CharSequence?)
                value == null || value is CharSequence -> appendable.append(value as CharSequence?)
                value is Char -> appendable.append(value)
                else -> appendable.append(value.toString())
            }
        }

        fun toTypeProjection(type: KotlinType): TypeProjection {
            return TypeProjection(type)
        }

        /**
         * The message comes first in the argument order; a false condition throws
         * IllegalArgumentException carrying it.
         */
        fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Supplies the shared default message. Both methods throw NullPointerException, not
         * IllegalArgumentException.
         */
        fun checkNotNull(any: Any?) {
            checkNotNullWithMessage(any, "Argument must not be null")
        }

        fun checkNotNullWithMessage(any: Any?, message: String) {
            if (any == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * The bounds are tested in order, so when min exceeds max, any number below min gives min:
         * clamp(5, 10, 0) is 10, and clamp(20, 10, 0) is 0.
         */
        fun clamp(number: Int, min: Int, max: Int): Int {
            return when {
                number < min -> min
                number > max -> max
                else -> number
            }
        }

        fun containsPredicateMatch(
            type: KotlinType,
            predicate: (ResolvedType) -> Boolean
        ): Boolean {
            return TypeUtilsCore.contains(type, predicate, null)
        }

        /**
         * A use-site kind equal to the parameter's declared variance is redundant and collapses to
         * INVARIANT. With no descriptor, the requested kind is kept. So an out projection for a
         * parameter declared out becomes invariant, while in for an out parameter stays in.
         */
        fun createProjection(
            type: KotlinType,
            projectionKind: ProjectionKind,
            typeParameterDescriptor: TypeParameterDescriptor?
        ): TypeProjection {
            val resolvedKind = if (typeParameterDescriptor?.variance == projectionKind) {
                ProjectionKind.INVARIANT
            } else {
                projectionKind
            }
            return TypeProjection(type, resolvedKind)
        }

        /**
         * Uses annotationType rather than the runtime class, so the KClass describes the declared
         * annotation interface.
         */
        fun annotationToKClass(annotation: java.lang.annotation.Annotation): KClass<*> {
            return classToKClass(annotation.annotationType())
        }

        fun getArity(callable: Callable): Int {
            return callable.parameters.size
        }

        fun getBuiltIns(type: KotlinType): BuiltInsContainer {
            return type.constructor.builtIns
        }

        /**
         * The cast throws ClassCastException for any KClass not backed by
         * ClassBasedDeclarationContainer; the two conversions below use the same cast.
         */
        fun toJavaClass(classifiedType: KClass<*>): Class<*> {
            return (classifiedType as ClassBasedDeclarationContainer).jClass
        }

        /**
         * Maps a primitive class to its boxed java.lang counterpart by name, with void mapping to
         * Void. Non-primitive classes come back unchanged.
         */
        fun primitiveToWrapper(classifiedType: KClass<*>): Class<*> {
            val cls = (classifiedType as ClassBasedDeclarationContainer).jClass
            return if (cls.isPrimitive) {
                when (cls.name) {
                    "int" -> Int::class.javaObjectType
                    "long" -> Long::class.javaObjectType
                    "double" -> Double::class.javaObjectType
                    "boolean" -> Boolean::class.javaObjectType
                    "byte" -> Byte::class.javaObjectType
                    "char" -> Char::class.javaObjectType
                    "float" -> Float::class.javaObjectType
                    "void" -> Void::class.javaObjectType
                    "short" -> Short::class.javaObjectType
                    else -> cls
                }
            } else {
                cls
            }
        }

        /**
         * Reverse of primitiveToWrapper: primitives pass through, the nine java.lang wrappers map
         * to their primitive types, and any other class yields null.
         */
        fun wrapperToPrimitive(classifiedType: KClass<*>): Class<*>? {
            val cls = (classifiedType as ClassBasedDeclarationContainer).jClass
            return if (cls.isPrimitive) {
                cls
            } else {
                when (cls.name) {
                    "java.lang.Integer" -> Int::class.javaPrimitiveType
                    "java.lang.Long" -> Long::class.javaPrimitiveType
                    "java.lang.Double" -> Double::class.javaPrimitiveType
                    "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                    "java.lang.Byte" -> Byte::class.javaPrimitiveType
                    "java.lang.Character" -> Char::class.javaPrimitiveType
                    "java.lang.Float" -> Float::class.javaPrimitiveType
                    "java.lang.Void" -> Void.TYPE
                    "java.lang.Short" -> Short::class.javaPrimitiveType
                    else -> null
                }
            }
        }

        fun classToKClass(cls: Class<*>): KClass<*> {
            return Reflection.getOrCreateKotlinClass(cls)
        }

        /**
         * Prefers the first upper bound whose declaration is a class other than an interface or
         * annotation class. If none qualifies, the first bound is returned, and an empty bound
         * list throws NoSuchElementException from first().
         */
        fun findSpecificUpperBound(
            typeParameterDescriptor: TypeParameterDescriptor
        ): KotlinType {
            val bounds = typeParameterDescriptor.upperBounds
            bounds.isEmpty()
            val bounds2 = typeParameterDescriptor.upperBounds
            return bounds2.firstOrNull { bound ->
                (bound.constructor.declaration as? ClassDescriptor)
                    ?.let { it.kind != ClassCategory.INTERFACE && it.kind != ClassCategory.ANNOTATION_CLASS } ?: false
            }
                ?: typeParameterDescriptor.upperBounds.first()
        }

        /**
         * A property counts as a Java field exactly when it has no getter.
         */
        fun isJavaField(property: PropertyDecl): Boolean {
            return property.getter == null
        }

        /**
         * A value of -1 means unset, so that value leaves key untouched in format.
         */
        fun setIntegerIfValid(format: MediaFormat, key: String, value: Int) {
            if (value != -1) {
                format.setInteger(key, value)
            }
        }
    }

    /**
     * Collapses repeated runs of frames. lastIndex remembers where each frame was last seen. If
     * the frames since then repeat at once, the block is copied for up to nine repeats, and
     * further repeats are skipped. For [a,b,a,b,a,b,c], i jumps from 2 to 4 to 6, and all seven
     * frames are kept because only two repeats occur.
     */
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Last index at which each element was seen
        val lastIndex = HashMap<StackTraceElement, Int>()
        val output = arrayOfNulls<StackTraceElement>(elements.size)
        var count = 0

        var repeatedCount = 1

        var i = 0
        while (i < elements.size) {
            val current = elements[i]
            val previous = lastIndex[current]
            var next = i
            var matched = false
            // A frame seen before at previous gives a candidate block length of i - previous. The
            // candidate is compared only when the block would not run past the end of the array.
            if (previous != null) {
                val length = i - previous
                if (i + length <= elements.size) {
                    var k = 0
                    while (k < length && elements[previous + k] == elements[i + k]) {
                        k++
                    }
                    if (k >= length) {
                        // A repeated block: copied at most until ten repeats, then skipped
                        if (repeatedCount < 10) {
                            System.arraycopy(elements, i, output, count, length)
                            count += length
                            repeatedCount++
                        }
                        // On a full match, i jumps past the repeated block. Only the block's first
                        // frame gets its lastIndex updated.
                        next = length - 1 + i
                        matched = true
                    }
                }
            }

            // Any frame outside a matched block is copied and resets the repeat counter, so a
            // later run may again add nine copies.
            if (!matched) {
                output[count] = elements[i]
                count++
                next = i
                repeatedCount = 1
            }
            lastIndex[current] = i

            i = next + 1
        }

        @Suppress("UNCHECKED_CAST")
        val result = output.copyOfRange(0, count) as Array<StackTraceElement>
        // The original array is returned when nothing was dropped; otherwise a copy holding
        // exactly count frames is returned.
        return if (count < elements.size) result else elements
    }

    /**
     * SystemClock.elapsedRealtime is monotonic since boot and keeps counting through deep sleep.
     */
    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * Builds Settings from a JSON object. The app, session and features objects, and the four app
     * strings, are required; getJSONObject and getString throw JSONException when they are absent.
     * Other keys fall back to defaults: cache_duration 3600, max_custom_exception_events 8,
     * collect_reports true and update_required false.
     */
    @Throws(JSONException::class)
    override fun parseSettings(
        timeSource: TimeSource,
        root: JSONObject
    ): Settings {
        root.optInt("settings_version", 0)
        val cacheDuration = root.optInt("cache_duration", 3600)

        val app = root.getJSONObject("app")
        val appSettings = AppSettings(
            app.getString("status"),
            app.getString("url"),
            app.getString("reports_url"),
            app.getString("ndk_reports_url"),
            null,
            app.optBoolean("update_required", false),
            0,
            0
        )

        val session = root.getJSONObject("session")
        val sessionSettings = SessionSettings(
            session.optInt("max_custom_exception_events", 8)
        )

        val features = root.getJSONObject("features")
        val featureSettings = FeatureFlags(
            features.optBoolean("collect_reports", true)
        )

        // An explicit expires_at is used as given. Otherwise expiry is now plus cache_duration in
        // seconds, so the default 3600 adds 3,600,000 ms.
        val expiresAt = if (root.has("expires_at")) {
            root.optLong("expires_at")
        } else {
            System.currentTimeMillis() + cacheDuration.times(1000L)
        }

        return Settings(
            expiresAt,
            appSettings,
            sessionSettings,
            featureSettings
        )
    }

    fun compareAnnotationKeys(left: AnnotationSet, right: AnnotationSet) {
        val seen = HashSet<Any?>()
        for (annotation in left) {
            seen.add(annotation.qualifiedName)
        }
        for (annotation in right) {
            seen.contains(annotation.qualifiedName)
        }
    }

    /**
     * Expands the type alias in context. Its underlying type is expanded as an invariant
     * projection with no type parameter, and an error result returns at once. The caller's
     * annotations are combined with the expansion's, and then isMarkedNullable is applied. With
     * shouldExpand, the result carries an abbreviation built from the alias's own constructor,
     * annotations, arguments and nullability. Nested expansions pass false and attach their own
     * abbreviation instead.
     */
    fun expandTypeAlias(
        context: AliasExpansion,
        annotations: AnnotationSet,
        isMarkedNullable: Boolean,
        depth: Int,
        shouldExpand: Boolean
    ): ExpandedType {
        val typeAliasDescriptor: TypeAliasDescriptor = context.descriptor
        val rhsType = expandTypeProjection(
            TypeProjection(
                typeAliasDescriptor.underlyingType,
                ProjectionKind.INVARIANT
            ),
            context,
            null,
            depth
        )
        val expandedType = SimpleTypes.asSimple(rhsType.type)
        if (TypeHelpers.isErrorType(expandedType)) {
            return expandedType
        }

        val projectionKind = rhsType.projectionKind
        compareAnnotationKeys(expandedType.annotations, annotations)

        val withMerged = if (!TypeHelpers.isErrorType(expandedType)) {
            val merged = if (TypeHelpers.isErrorType(expandedType)) expandedType.annotations else Buffer2.combine(annotations, expandedType.annotations)
            SimpleTypes.replace(expandedType, null, merged, 1)
        } else {
            expandedType
        }

        val intersected = TypeUtilsCore.makeNullableIfNeeded(withMerged, isMarkedNullable)
        if (shouldExpand) {
            val typeConstructor = typeAliasDescriptor.typeConstructor
            val typeArguments = context.arguments
            val delegatedExpandedType = TypeIntersector.simple(
                ParamHolder.Defaults.DEFAULT,
                typeConstructor,
                annotations,
                typeArguments,
                isMarkedNullable
            )
            return SimpleTypes.withAbbreviation(intersected, delegatedExpandedType)
        }
        return intersected
    }

    /**
     * Expands one projection during alias expansion. depth counts nested calls, and a depth over
     * 100 throws an AssertionError naming the alias, which bounds the recursion. A star projection
     * is rebuilt from typeParameter, so that parameter must be non-null in that case.
     */
    fun expandTypeProjection(
        projection: TypeArgument,
        context: AliasExpansion,
        typeParameter: TypeParameterDescriptor?,
        depth: Int
    ): TypeArgument {
        val typeAliasDescriptor: TypeAliasDescriptor = context.descriptor
        if (depth > 100) {
            throw AssertionError("Too deep recursion while expanding type alias ${typeAliasDescriptor.name}")
        }

        if (projection.isStarProjection) {
            return TypeUtilsCore.makeStarProjection(typeParameter!!)
        }

        val type = projection.type
        val constructor = type.constructor
        val declarationDescriptor = constructor.declaration

        // A type whose declaration is a parameter found in context.mapping is replaced by the
        // argument mapped to it. Other types go on to the structural expansion further down.
        val argument = if (declarationDescriptor is TypeParameterDescriptor) {
            context.mapping[declarationDescriptor]
        } else {
            null
        }

        if (argument != null) {
            if (argument.isStarProjection) {
                return TypeUtilsCore.makeStarProjection(typeParameter!!)
            }

            val candidate = argument.type.unwrap()
            var resolvedVariance = argument.projectionKind
            val newVariance = projection.projectionKind
            // The argument's variance wins unless it is INVARIANT while the use site is not. An
            // out argument at an invariant use site stays out, an invariant argument at an in use
            // site becomes in, and out at an in use site stays out.
            if (newVariance == resolvedVariance || newVariance == ProjectionKind.INVARIANT) {
                // the argument's own variance stands
            } else if (resolvedVariance == ProjectionKind.INVARIANT) {
                resolvedVariance = newVariance
            }

            val typeParameterVariance = typeParameter?.variance ?: ProjectionKind.INVARIANT
            var resultVariance = ProjectionKind.INVARIANT
            if (typeParameterVariance == resolvedVariance || typeParameterVariance == ProjectionKind.INVARIANT) {
                resultVariance = resolvedVariance
            } else if (resolvedVariance != ProjectionKind.INVARIANT) {
                resultVariance = resolvedVariance
            }

            compareAnnotationKeys(type.annotations, candidate.annotations)

            // A dynamic argument is rebuilt from its delegate's built-ins, with the use site's
            // annotations added. Other arguments become simple types that take the use site's
            // nullable mark and annotations. Error types keep only their own annotations.
            val resolvedCandidate: ResolvedType = when (candidate) {
                is DynamicValueType -> DynamicValueType(
                    getBuiltIns(candidate.delegate),
                    if (TypeHelpers.isErrorType(candidate)) candidate.annotations
                    else Buffer2.combine(type.annotations, candidate.annotations)
                )

                else -> {
                    val dereferenced = TypeUtilsCore.makeNullableIfNeeded(
                        SimpleTypes.asSimple(candidate),
                        type.isMarkedNullable
                    )
                    if (TypeHelpers.isErrorType(dereferenced)) {
                        dereferenced
                    } else {
                        val merged = if (TypeHelpers.isErrorType(dereferenced)) dereferenced.annotations
                        else Buffer2.combine(type.annotations, dereferenced.annotations)
                        SimpleTypes.replace(dereferenced, null, merged, 1)
                    }
                }
            }

            return TypeProjection(resolvedCandidate, resultVariance)
        }

        // A type that is not a mapped parameter is rebuilt only when it is non-dynamic, not an
        // error, and contains something that ExpansionCheck.INSTANCE matches. Everything else,
        // including other type parameters, is returned unchanged at the end.
        val rhs = projection.type.unwrap()
        if (!SimpleTypes.isDynamic(rhs)) {
            val deref = SimpleTypes.asSimple(rhs)
            if (!TypeHelpers.isErrorType(deref) && containsPredicateMatch(deref, ExpansionCheck.INSTANCE)) {
                val derefConstructor = deref.constructor
                val derefDeclaration = derefConstructor.declaration
                val paramCount = derefConstructor.parameters.size
                val argCount = deref.arguments.size
                if (derefDeclaration !is TypeParameterDescriptor) {
                    if (derefDeclaration is TypeAliasDescriptor) {
                        val otherTypeAlias = derefDeclaration
                        // A nested alias that context.isRecursion reports becomes an invariant
                        // error type naming it, instead of being expanded again.
                        if (context.isRecursion(otherTypeAlias)) {
                            return TypeProjection(
                                ErrorTypes.create("Recursive type alias: ${otherTypeAlias.name}"),
                                ProjectionKind.INVARIANT
                            )
                        }
                        // The nested alias's arguments are expanded one level deeper, each against
                        // its parameter at the same index. The alias is then expanded in a new
                        // context with shouldExpand false. The result keeps the use-site
                        // projection kind and, unless it is dynamic, carries the
                        // argument-substituted alias type as its abbreviation.
                        val expandedArguments = deref.arguments.mapIndexed { index, argProjection ->
                            val parameter = derefConstructor.parameters[index]
                            expandTypeProjection(argProjection, context, parameter, depth + 1)
                        }
                        val newContext = AliasExpansion.Factory.create(context, otherTypeAlias, expandedArguments)
                        val expanded = expandTypeAlias(
                            newContext,
                            deref.annotations,
                            deref.isMarkedNullable,
                            depth + 1,
                            false
                        )
                        val substituted = substituteArguments(deref, context, depth)
                        return TypeProjection(
                            if (SimpleTypes.isDynamic(expanded)) expanded else SimpleTypes.withAbbreviation(expanded, substituted),
                            projection.projectionKind
                        )
                    }
                    // Ordinary class types only have their arguments substituted, and they keep
                    // the use-site projection kind.
                    val substituted = substituteArguments(deref, context, depth)
                    TypeSubstitutor.forType(substituted)
                    substituted.arguments.forEachIndexed { index, argProjection ->
                        if (!argProjection.isStarProjection) {
                            val x = argProjection.type
                            if (!containsPredicateMatch(x, ArgumentCheck.INSTANCE)) {
                                // Reads the matching original argument and parameter; the values are unused.
                                val y = deref.arguments[index]
                                val z = deref.constructor.parameters[index]
                            }
                        }
                    }
                    return TypeProjection(substituted, projection.projectionKind)
                }
            }
        }

        return projection
    }

    /**
     * Each argument is expanded against the constructor parameter at the same index, so arguments
     * must not outnumber parameters. A non-star result is nullable when either the original
     * argument or its expansion is.
     */
    fun substituteArguments(type: ExpandedType, context: AliasExpansion, depth: Int): ExpandedType {
        val constructor = type.constructor
        val newArguments = type.arguments.mapIndexed { index, projection ->
            val parameter = constructor.parameters[index]
            val expanded = expandTypeProjection(projection, context, parameter, depth + 1)
            if (expanded.isStarProjection) {
                expanded
            } else {
                TypeProjection(
                    TypeUtilsCore.makeNullableAsSpecified(expanded.type, projection.type.isMarkedNullable || expanded.type.isMarkedNullable),
                    expanded.projectionKind
                )
            }
        }
        return SimpleTypes.replace(type, newArguments, null, 2)
    }
}

/*
 * Serializer for an open polymorphic base class whose descriptor has two elements: a string "type"
 * and a contextual "value" named after the base class. The descriptor is created lazily; under
 * PUBLICATION several threads may build it, but only the first stored result is used.
 */
package app.serialization

import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/**
 * Serializer for values whose runtime type is a subtype of [baseClass].
 * Its descriptor is built once, on first access.
 */
@OptIn(InternalSerializationApi::class)
public class PolymorphicSerializer<T : Any> internal constructor(
    override val baseClass: KClass<T>
) : AbstractPolymorphicSerializer<T>() {

    private val annotations: List<Annotation> = emptyList()

    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element("type", serialDescriptor<String>())
            // For a base class Shape the value element is named
            // kotlinx.serialization.Polymorphic<Shape>; simpleName is null for anonymous classes,
            // which gives Polymorphic<null>.
            element(
                "value",
                buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL)
            )
        }
    }

    override fun toString() = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}

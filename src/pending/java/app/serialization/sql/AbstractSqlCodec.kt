/*
 * Defines a base codec that moves values between a SQL statement and a serialization layer.
 * Subclasses supply the SQL text, every encode primitive, structure starts, child codecs and
 * polymorphic lookups. Decoding untyped primitives fails by default. Writes go through
 * encodeToDatabase, which prepares sqlText, lets encodeValue fill the statement, steps it once and
 * then reads the connection's result.
 */
package app.serialization.sql

import app.db.sqlite.SqlCursor
import app.db.sqlite.SqlDatabase
import app.db.util.SqlConnectionUtils
import app.kind.TypeDescriptor
import app.serialization.a_2
import app.serialization.d_2
import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException

abstract class AbstractSqlCodec {
    abstract val sqlText: String

    /**
     * Returns Nothing, so each decode default can use it as its whole body; the message names the
     * concrete subclass.
     */
    open fun unsupported(): Nothing =
        throw SerializationException("${this::class} can't retrieve untyped values")

    open fun decodeBoolean(): Boolean = unsupported()
    open fun decodeChar(): Char = unsupported()
    open fun decodeDouble(): Double = unsupported()
    abstract fun decodeElementIndex(descriptor: TypeDescriptor): Int
    open fun decodeFloat(): Float = unsupported()
    open fun decodeInt(): Int = unsupported()
    open fun decodeLong(): Long = unsupported()
    /**
     * Defaults to true, so unless overridden no value is ever decoded as null.
     */
    open fun decodeNotNullMark(): Boolean = true
    open fun decodeString(): String = unsupported()

    open fun decodeSerializableElement(
        descriptor: TypeDescriptor,
        deserializer: a_2<Any?>,
    ): Any? = decodeSerializableValue(deserializer)

    open fun decodeSerializableValue(deserializer: a_2<Any?>): Any? =
        deserializer.a(this)

    /**
     * Returns the same instance, so collection items share this codec's state, while structures go
     * through startStructure.
     */
    open fun beginCollection(descriptor: TypeDescriptor): AbstractSqlCodec = this

    open fun beginStructure(descriptor: TypeDescriptor): AbstractSqlCodec =
        startStructure(descriptor)

    abstract fun encodeBoolean(value: Boolean)
    abstract fun encodeChar(value: Char)
    abstract fun encodeDouble(value: Double)
    abstract fun encodeElementIndex(descriptor: TypeDescriptor, index: Int)
    abstract fun encodeFloat(value: Float)
    abstract fun encodeInt(value: Int)
    abstract fun encodeLong(value: Long)
    abstract fun encodeNull()
    abstract fun encodeString(value: String)

    open fun encodeSerializableElement(
        descriptor: TypeDescriptor,
        index: Int,
        serializer: d_2<Any?>,
        value: Any?,
    ) {
        // The index is written before the value, so an element's position precedes its data.
        encodeElementIndex(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    open fun encodeToDatabase(connection: SqlDatabase, value: Any?) {
        // use closes the statement after binding and the single step, so readStatementResult runs
        // only once it is closed, and is skipped if either step throws.
        connection.prepare(sqlText).use { statement ->
            encodeValue(statement, value)
            statement.moveToNext()
        }
        SqlConnectionUtils.readStatementResult(connection)
    }

    abstract fun encodeValue(cursor: SqlCursor, value: Any?)

    abstract fun findPolymorphicDeserializer(
        serializedName: String,
        baseClass: KClass<*>,
    ): a_2<Any?>

    abstract fun findPolymorphicSerializer(
        baseClass: KClass<*>,
        value: Any?,
    ): d_2<Any?>

    abstract fun encodeSerializableValue(serializer: d_2<Any?>, value: Any?)

    abstract fun newChild(): AbstractSqlCodec
    abstract fun startStructure(descriptor: TypeDescriptor): AbstractSqlCodec
}

/*
 * Read-only view of a type: size, name, kind and nullability, plus a name, descriptor and required
 * flag for each index.
 */
package app.kind;

public interface TypeDescriptor {
    int getSize();

    boolean isNullable();

    boolean isRequired(int index);

    String nameAt(int index);

    SerialKind getKind();

    String getName();

    TypeDescriptor elementAt(int index);
}

package com.ralderel.database;

import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.SerializableType;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * ORMLite persister for collection fields (List&lt;Integer&gt;, List&lt;MenuSetItem&gt;, ...): the
 * collection is stored serialized in one BLOB column. ORMLite's own SerializableType only accepts
 * fields whose declared type is Serializable, which java.util.List is not; the concrete lists
 * (ArrayList, Kotlin's EmptyList) are.
 */
public class SerializableCollectionsType extends SerializableType {

    private static final SerializableCollectionsType singleTon = new SerializableCollectionsType();

    public static SerializableCollectionsType getSingleton() {
        return singleTon;
    }

    private SerializableCollectionsType() {
        super(SqlType.SERIALIZABLE, new Class<?>[0]);
    }

    @Override
    public boolean isValidForField(Field field) {
        return Collection.class.isAssignableFrom(field.getType()) || super.isValidForField(field);
    }
}

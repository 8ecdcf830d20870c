/*
 * Mutable protobuf-lite builder for ProtoClass messages, which carry three repeated message lists
 * (constructor_, function_, property_) and two optional sub-messages (typeTable_,
 * versionRequirementTable_). Input arrives either as another ProtoClass, merged field by field, or
 * as a CodedInputStream, parsed into a ProtoClass and then merged. buildPartial hands the lists to
 * the new message behind unmodifiable views without copying them, so bitField0 records which lists
 * the builder still owns; after a build, the next append copies the list first. build is
 * buildPartial plus an isInitialized check.
 */
package metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

import proto.CodedInputStream;
import proto.ExtensionRegistryLite;
import proto.Message;
import proto.MessageBuilder;
import proto.MessageBuilderLite;
import proto.MessageLite;

public final class ClassProtoBuilder extends MessageBuilder {
    /**
     * Bits 1, 2 and 4 mark constructor_, function_ and property_ as private mutable ArrayLists;
     * bits 8 and 16 mark typeTable_ and versionRequirementTable_ as set.
     */
    public int bitField0;
    /**
     * Starts as the shared immutable empty list; a private ArrayList is made only when a second
     * source must be appended.
     */
    public List constructor_ = Collections.EMPTY_LIST;
    public List function_ = Collections.EMPTY_LIST;
    public List property_ = Collections.EMPTY_LIST;
    public Type typeTable_ = Type.DEFAULT_INSTANCE;
    public TypeTable versionRequirementTable_ = TypeTable.DEFAULT_INSTANCE;

    public ClassProtoBuilder() {
    }

    @Override
    public final Object clone() {
        // buildPartial freezes the owned lists, so afterwards this builder and the clone share
        // them and each copies a list before its next append.
        ProtoClass protoClass = buildPartial();
        ClassProtoBuilder classProtoBuilder = new ClassProtoBuilder();
        classProtoBuilder.mergeFrom(protoClass);
        return classProtoBuilder;
    }

    @Override
    public final MessageBuilderLite mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        ProtoClass partial = null;
        ProtoClass protoClass;
        try {
            try {
                // keeps the checked catch clause below valid
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                protoClass = new ProtoClass(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // ProtoClass's parsing constructor sets itself as unfinishedMessage before
                // throwing, which is what is recovered here.
                partial = (ProtoClass) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            if (partial != null) {
                mergeFrom(partial);
            }
            throw th;
        }
        mergeFrom(protoClass);
        return this;
    }

    @Override
    public final MessageBuilderLite mergeFrom(MessageLite messageLite) {
        mergeFrom((ProtoClass) messageLite);
        return this;
    }

    /**
     * Example: bitField0 = 25 (bits 1, 8 and 16) wraps constructor_ as unmodifiable, clears bit 1
     * leaving 24, and gives the message bitField0 = 3, since builder bits 8 and 16 map to message
     * bits 1 and 2.
     */
    public ProtoClass buildPartial() {
        ProtoClass protoClass = new ProtoClass(this);
        // i keeps the original bits for the optional-field checks below; the list steps only clear
        // bits 1, 2 and 4.
        int i = this.bitField0;
        int i2 = 0;
        if ((i & 1) == 1) {
            // Wrapping and clearing the ownership bit lets the message and this builder share the
            // list: a later append in mergeFrom copies it rather than changing the built message.
            this.constructor_ = Collections.unmodifiableList(this.constructor_);
            this.bitField0 &= -2;
        }
        protoClass.constructor_ = this.constructor_;
        if ((this.bitField0 & 2) == 2) {
            this.function_ = Collections.unmodifiableList(this.function_);
            this.bitField0 &= -3;
        }
        protoClass.function_ = this.function_;
        if ((this.bitField0 & 4) == 4) {
            this.property_ = Collections.unmodifiableList(this.property_);
            this.bitField0 &= -5;
        }
        protoClass.property_ = this.property_;
        if ((i & 8) == 8) {
            i2 = 1;
        }
        // Sub-messages are always copied to the message; only the presence bits set below say
        // whether they count.
        protoClass.typeTable_ = this.typeTable_;
        if ((i & 16) == 16) {
            i2 |= 2;
        }
        protoClass.versionRequirementTable_ = this.versionRequirementTable_;
        protoClass.bitField0 = i2;
        return protoClass;
    }

    public final void mergeFrom(ProtoClass protoClass) {
        // An identity check, so only the shared default instance is skipped outright.
        if (protoClass == ProtoClass.defaultInstance) {
            return;
        }
        if (!protoClass.constructor_.isEmpty()) {
            // An empty builder list adopts the incoming list by reference and drops its ownership
            // bit, so the incoming message's list is never modified; otherwise the builder ensures
            // a private ArrayList and appends to it.
            if (this.constructor_.isEmpty()) {
                this.constructor_ = protoClass.constructor_;
                this.bitField0 &= -2;
            } else {
                if ((this.bitField0 & 1) != 1) {
                    this.constructor_ = new ArrayList(this.constructor_);
                    this.bitField0 |= 1;
                }
                this.constructor_.addAll(protoClass.constructor_);
            }
        }
        if (!protoClass.function_.isEmpty()) {
            if (this.function_.isEmpty()) {
                this.function_ = protoClass.function_;
                this.bitField0 &= -3;
            } else {
                if ((this.bitField0 & 2) != 2) {
                    this.function_ = new ArrayList(this.function_);
                    this.bitField0 |= 2;
                }
                this.function_.addAll(protoClass.function_);
            }
        }
        if (!protoClass.property_.isEmpty()) {
            if (this.property_.isEmpty()) {
                this.property_ = protoClass.property_;
                this.bitField0 &= -5;
            } else {
                if ((this.bitField0 & 4) != 4) {
                    this.property_ = new ArrayList(this.property_);
                    this.bitField0 |= 4;
                }
                this.property_.addAll(protoClass.property_);
            }
        }
        if ((protoClass.bitField0 & 1) == 1) {
            Type type = protoClass.typeTable_;
            // When both sides have typeTable_ set and the builder's is not the default, the two
            // are merged field by field; otherwise the incoming value replaces it.
            if ((this.bitField0 & 8) == 8 && this.typeTable_ != Type.DEFAULT_INSTANCE) {
                TypeBuilder typeBuilder = Type.newBuilder(this.typeTable_);
                typeBuilder.mergeFrom(type);
                type = typeBuilder.buildPartial();
            }
            this.typeTable_ = type;
            this.bitField0 |= 8;
        }
        if ((protoClass.bitField0 & 2) == 2) {
            TypeTable typeTable = protoClass.versionRequirementTable_;
            // Same rule for versionRequirementTable_, merged through a TypeTableBuilder seeded
            // with the current value.
            if ((this.bitField0 & 16) == 16 && this.versionRequirementTable_ != TypeTable.DEFAULT_INSTANCE) {
                TypeTableBuilder typeTableBuilder = new TypeTableBuilder(2);
                typeTableBuilder.mergeFrom(this.versionRequirementTable_);
                typeTableBuilder.mergeFrom(typeTable);
                TypeTable partial = typeTableBuilder.buildPartial();
                this.versionRequirementTable_ = partial;
                typeTable = partial;
            }
            this.versionRequirementTable_ = typeTable;
            this.bitField0 |= 16;
        }
        // Extensions and unknown fields accumulate; the incoming message's unknown bytes are
        // appended after the builder's own.
        mergeExtensionFields(protoClass);
        this.unknownFields = this.unknownFields.concat(protoClass.unknownFields);
    }

    @Override
    public final Message build() {
        ProtoClass protoClassBuildPartial = buildPartial();
        // build fails with UninitializedMessageException when any listed message, a set typeTable_
        // or an extension reports itself uninitialized; buildPartial skips that check.
        if (protoClassBuildPartial.isInitialized()) {
            return protoClassBuildPartial;
        }
        throw new UninitializedMessageException();
    }
}

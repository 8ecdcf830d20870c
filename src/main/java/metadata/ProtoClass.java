/*
 * Immutable protobuf-lite message with three repeated message fields (numbers 3, 4 and 5:
 * constructor_, function_, property_) and two optional message fields (30: typeTable_, 32:
 * versionRequirementTable_), plus extensions and preserved unknown fields. Instances come from the
 * shared defaultInstance, from the stream-parsing constructor, or from
 * ClassProtoBuilder.buildPartial, which fills the fields after the builder constructor runs. The
 * serialized size and the initialization check are computed once and memoized, and writeTo
 * computes the size before writing. toBuilder and newBuilderForType lead back to
 * ClassProtoBuilder.
 */
package metadata;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

import app.holder.ActionHost;

import proto.ByteOutputBuffer;
import proto.CodedInputStream;
import proto.CodedOutputStream;
import proto.ExtensionRegistryLite;
import proto.GeneratedMessage;
import proto.Message;
import proto.MessageBuilderLite;
import proto.UnknownFieldSet;

public final class ProtoClass extends GeneratedMessage {
    public static final MessageParser PARSER = new MessageParser(10);
    /**
     * Shared empty message; the static block below fills its fields, because the no-argument
     * constructor leaves lists and sub-messages null.
     */
    public static final ProtoClass defaultInstance = new ProtoClass();
    /**
     * Bit 1 marks typeTable_ as present and bit 2 marks versionRequirementTable_; the lists need
     * no bits because an empty list means absent.
     */
    public int bitField0;
    public List constructor_;
    public List function_;
    /**
     * -1 means not yet checked, 0 means checked and uninitialized, 1 means checked and
     * initialized.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize caches the total.
     */
    public int memoizedSerializedSize;
    public List property_;
    public Type typeTable_;
    public final UnknownFieldSet unknownFields;
    public TypeTable versionRequirementTable_;

    static {
        List list = Collections.EMPTY_LIST;
        defaultInstance.constructor_ = list;
        defaultInstance.function_ = list;
        defaultInstance.property_ = list;
        defaultInstance.typeTable_ = Type.DEFAULT_INSTANCE;
        defaultInstance.versionRequirementTable_ = TypeTable.DEFAULT_INSTANCE;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Leaves lists and sub-messages null; for defaultInstance the static block supplies them.
     */
    public ProtoClass() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Each element costs its tag, a length prefix and its body as computed by
        // computeMessageSize; the optional fields count only when their presence bit is set.
        int size = 0;
        for (int i2 = 0; i2 < this.constructor_.size(); i2++) {
            size += CodedOutputStream.computeMessageSize(3, (Message) this.constructor_.get(i2));
        }
        for (int i3 = 0; i3 < this.function_.size(); i3++) {
            size += CodedOutputStream.computeMessageSize(4, (Message) this.function_.get(i3));
        }
        for (int i4 = 0; i4 < this.property_.size(); i4++) {
            size += CodedOutputStream.computeMessageSize(5, (Message) this.property_.get(i4));
        }
        if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(30, this.typeTable_);
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(32, this.versionRequirementTable_);
        }
        int extensionsSerializedSize = size + getExtensionsSerializedSize();
        // Unknown fields add their stored byte size, matching the raw bytes writeTo emits at the
        // end.
        this.memoizedSerializedSize = this.unknownFields.size() + extensionsSerializedSize;
        return this.memoizedSerializedSize;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // One uninitialized nested message makes the whole message uninitialized, and that answer
        // is memoized as 0.
        for (int i = 0; i < this.constructor_.size(); i++) {
            if (!((Constructor2) this.constructor_.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        for (int i2 = 0; i2 < this.function_.size(); i2++) {
            if (!((Function) this.function_.get(i2)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        for (int i3 = 0; i3 < this.property_.size(); i3++) {
            if (!((Property) this.property_.get(i3)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        // typeTable_ is checked only when its presence bit is set.
        if ((this.bitField0 & 1) == 1 && !this.typeTable_.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final MessageBuilderLite newBuilderForType() {
        return new ClassProtoBuilder();
    }

    @Override
    public final MessageBuilderLite toBuilder() {
        ClassProtoBuilder classProtoBuilder = new ClassProtoBuilder();
        classProtoBuilder.mergeFrom(this);
        return classProtoBuilder;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        // Computing the size first memoizes it before any bytes are written.
        getSerializedSize();
        // Extensions are emitted through actionHost after the regular fields and before the
        // unknown fields.
        ActionHost actionHost = new ActionHost(this);
        for (int i = 0; i < this.constructor_.size(); i++) {
            // Fields go out in field-number order: 3, 4, 5, then 30 and 32.
            codedOutputStream.writeMessage(3, (Message) this.constructor_.get(i));
        }
        for (int i2 = 0; i2 < this.function_.size(); i2++) {
            codedOutputStream.writeMessage(4, (Message) this.function_.get(i2));
        }
        for (int i3 = 0; i3 < this.property_.size(); i3++) {
            codedOutputStream.writeMessage(5, (Message) this.property_.get(i3));
        }
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeMessage(30, this.typeTable_);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.writeMessage(32, this.versionRequirementTable_);
        }
        actionHost.writeUntil(200, codedOutputStream);
        codedOutputStream.writeUnknownFields(this.unknownFields);
    }

    /**
     * Parses one message until readTag returns 0 or parseUnknownField declines a tag. Success and
     * failure both end with the lists frozen, unknownFields taken from the side buffer and
     * extensions made immutable.
     */
    public ProtoClass(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            List list = Collections.EMPTY_LIST;
            this.constructor_ = list;
            this.function_ = list;
            this.property_ = list;
            this.typeTable_ = Type.DEFAULT_INSTANCE;
            this.versionRequirementTable_ = TypeTable.DEFAULT_INSTANCE;
            // Unrecognized fields are written raw into this buffer through codedOutputStream and
            // become unknownFields at the end.
            ByteOutputBuffer byteOutputBuffer = new ByteOutputBuffer();
            CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(byteOutputBuffer, 1);
            boolean done = false;
            // Local bits 1, 2 and 4 record which lists were replaced by fresh ArrayLists and so
            // must be frozen afterwards.
            int i = 0;
            while (!done) {
                try {
                    try {
                        // keeps the checked catch clauses below valid
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // A tag is field number times 8 plus wire type, and wire type 2 is
                        // length-delimited: 26 = 3*8+2, 34 = 4*8+2, 42 = 5*8+2, 242 = 30*8+2, 258
                        // = 32*8+2.
                        int tag = codedInputStream.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 26) {
                            // The list is allocated on first use, so messages without this field
                            // keep the shared empty list.
                            if ((i & 1) != 1) {
                                this.constructor_ = new ArrayList();
                                i |= 1;
                            }
                            this.constructor_.add(codedInputStream.readMessage(Constructor2.PARSER, extensionRegistryLite));
                        } else if (tag == 34) {
                            if ((i & 2) != 2) {
                                this.function_ = new ArrayList();
                                i |= 2;
                            }
                            this.function_.add(codedInputStream.readMessage(Function.PARSER, extensionRegistryLite));
                        } else if (tag == 42) {
                            if ((i & 4) != 4) {
                                this.property_ = new ArrayList();
                                i |= 4;
                            }
                            this.property_.add(codedInputStream.readMessage(Property.PARSER, extensionRegistryLite));
                        } else {
                            TypeBuilder typeBuilder = null;
                            TypeTableBuilder typeTableBuilder = null;
                            if (tag == 242) {
                                // A repeated occurrence of an optional message field is merged
                                // into the earlier value instead of replacing it.
                                if ((this.bitField0 & 1) == 1) {
                                    Type type = this.typeTable_;
                                    typeBuilder = Type.newBuilder(type);
                                }
                                Type type2 = (Type) codedInputStream.readMessage(Type.PARSER, extensionRegistryLite);
                                this.typeTable_ = type2;
                                if (typeBuilder != null) {
                                    typeBuilder.mergeFrom(type2);
                                    this.typeTable_ = typeBuilder.buildPartial();
                                }
                                this.bitField0 |= 1;
                            } else if (tag == 258) {
                                if ((this.bitField0 & 2) == 2) {
                                    TypeTable typeTable = this.versionRequirementTable_;
                                    typeTableBuilder = new TypeTableBuilder(2);
                                    typeTableBuilder.mergeFrom(typeTable);
                                }
                                TypeTable typeTable2 = (TypeTable) codedInputStream.readMessage(TypeTable.PARSER, extensionRegistryLite);
                                this.versionRequirementTable_ = typeTable2;
                                if (typeTableBuilder != null) {
                                    typeTableBuilder.mergeFrom(typeTable2);
                                    this.versionRequirementTable_ = typeTableBuilder.buildPartial();
                                }
                                this.bitField0 |= 2;
                            } else if (!parseUnknownField(codedInputStream, codedOutputStream, extensionRegistryLite, tag)) {
                                done = true;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Tagging the exception with this partly built message lets
                        // ClassProtoBuilder merge what was read before the failure.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        // Plain I/O errors are rewrapped with the same message, so callers see one
                        // exception type that also carries the partial message.
                        InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e2.getMessage());
                        e3.unfinishedMessage = this;
                        throw e3;
                    }
                } catch (Throwable th) {
                    // Cleanup on failure mirrors the success path, so the partial message handed
                    // out is frozen like a complete one.
                    if ((i & 1) == 1) {
                        this.constructor_ = Collections.unmodifiableList(this.constructor_);
                    }
                    if ((i & 2) == 2) {
                        this.function_ = Collections.unmodifiableList(this.function_);
                    }
                    if ((i & 4) == 4) {
                        this.property_ = Collections.unmodifiableList(this.property_);
                    }
                    try {
                        // keeps the checked catch clause below valid
                        if (false) {
                            throw (IOException) null;
                        }
                        // A flush failure is ignored; whatever reached the buffer becomes
                        // unknownFields.
                        codedOutputStream.flush();
                    } catch (IOException unused) {
                    } finally {
                        this.unknownFields = byteOutputBuffer.toByteString();
                    }
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Only lists created here are wrapped; untouched fields keep the shared empty list.
            if ((i & 1) == 1) {
                this.constructor_ = Collections.unmodifiableList(this.constructor_);
            }
            if ((i & 2) == 2) {
                this.function_ = Collections.unmodifiableList(this.function_);
            }
            if ((i & 4) == 4) {
                this.property_ = Collections.unmodifiableList(this.property_);
            }
            try {
                // keeps the checked catch clause below valid
                if (false) {
                    throw (IOException) null;
                }
                codedOutputStream.flush();
            } catch (IOException unused2) {
            } finally {
                this.unknownFields = byteOutputBuffer.toByteString();
            }
            makeExtensionsImmutable();
        } catch (Throwable th) {
            // Every throwable leaves through sneakyThrow unchanged, so the constructor declares no
            // checked exceptions.
            throw sneakyThrow(th);
        }
    }

    /**
     * Copies only unknownFields from the builder; buildPartial assigns the lists, sub-messages and
     * bitField0 right after.
     */
    public ProtoClass(ClassProtoBuilder classProtoBuilder) {
        super(classProtoBuilder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = classProtoBuilder.unknownFields;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, while the object actually thrown is
        // the original Throwable.
        throw (T) thrown;
    }
}

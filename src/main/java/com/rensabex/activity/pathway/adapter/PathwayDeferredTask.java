/*
 * Packs the arguments of one of three unrelated deferred jobs into four generic fields, and runs
 * the chosen job when invoke is called. Each constructor fixes mode and fills the shared operand,
 * value and context slots. invoke casts those slots back to the types that constructor accepted,
 * so what each slot means depends on mode.
 */
package com.rensabex.activity.pathway.adapter;

import com.rensabex.model.learningportal.NodeDetail;

import java.io.IOException;

import core.UnitObject;

import descriptor.DescriptorAnnotation;
import descriptor.DescriptorKind;

import protocol.ErrorCode;
import protocol.ProtocolConnection;

import serial.EnumSerializer;
import serial.SealedSerializer;

/**
 * Deferred action whose work is chosen by {@code mode}: 0 loads a redirected pathway,
 * 1 resets a protocol stream, 2 builds one descriptor per serializer element name.
 */
public final class PathwayDeferredTask implements functions.ValueSupplier {
    /**
     * Slots shared across modes: operand holds the NodeDetail, the connection or the name prefix;
     * value holds the position, the int handed to resetStream or the element count; context holds
     * the adapter, the error code or the serializer.
     */
    public final Object operand;
    public final int value;
    public final Object context;
    public final int mode;

    public PathwayDeferredTask(NodeDetail nodeDetail, PathwayCardPagerAdapter adapter, int position) {
        this.mode = 0;
        this.operand = nodeDetail;
        this.context = adapter;
        this.value = position;
    }

    public PathwayDeferredTask(ProtocolConnection connection, int i, ErrorCode errorCode) {
        this.mode = 1;
        this.operand = connection;
        this.value = i;
        this.context = errorCode;
    }

    public PathwayDeferredTask(int i, String str, EnumSerializer serializer) {
        this.mode = 2;
        this.value = i;
        this.operand = str;
        this.context = serializer;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return PathwayCardPagerAdapter.loadRedirectedPathway2((NodeDetail) this.operand, (PathwayCardPagerAdapter) this.context, this.value);
            case 1:
                ProtocolConnection connection = (ProtocolConnection) this.operand;
                int i = this.value;
                ErrorCode errorCode = (ErrorCode) this.context;
                try {
                    connection.writer.resetStream(i, errorCode);
                    // The unit object is returned on success and on failure alike, so the result
                    // does not show whether the reset was written.
                    return UnitObject.INSTANCE;
                } catch (IOException e) {
                    // A write failure closes the whole connection, passing PROTOCOL_ERROR for both
                    // error-code arguments and handing over the IOException.
                    ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
                    connection.close(protocolError, protocolError, e);
                    return UnitObject.INSTANCE;
                }
            default:
                String str = (String) this.operand;
                SealedSerializer serializer = (EnumSerializer) this.context;
                // The array length comes from value, and entry i is named prefix + '.' + names[i].
                // With value 2, prefix "Color" and names {"RED", "GREEN"}, the entries become
                // "Color.RED" and "Color.GREEN". Zero gives an empty array, and a value above
                // names.length throws ArrayIndexOutOfBoundsException.
                DescriptorAnnotation[] annotations = new DescriptorAnnotation[this.value];
                for (int index = 0; index < this.value; index++) {
                    // Each entry is an ENTRY-kind descriptor that carries no annotations of its
                    // own.
                    annotations[index] = builder.DescriptorFactory.build(str + '.' + serializer.names[index], DescriptorKind.ENTRY, new DescriptorAnnotation[0]);
                }
                return annotations;
        }
    }
}

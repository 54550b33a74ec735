/*
 * Builds and caches one MessageCodec per message class. getSchema checks the cache first and
 * rejects classes outside the supported message hierarchies. It then reads raw message info from
 * the provider and assembles a schema from matching factories and an extension schema, chosen by
 * the info's flags, the class kind and the syntax level. DEFAULT is one shared instance whose
 * ConcurrentHashMap cache all its callers share.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
  public static final SchemaRegistry DEFAULT = new SchemaRegistry();
  public final ConcurrentHashMap messageInfoCache;
  public final MediaControllerHolder factory;

  public SchemaRegistry() {
    this.messageInfoCache = new ConcurrentHashMap<>();
    this.factory = new MediaControllerHolder((byte) 1);
  }

  public final MessageCodec getSchema(Class messageType) {
    Checks.checkNotNull(messageType, "messageType");
    ConcurrentHashMap cache = this.messageInfoCache;
    MessageCodec schema = (MessageCodec) cache.get(messageType);
    if (schema != null) {
      return schema;
    } else {
      Class messageClass = SchemaBootstrap.generatedMessageClass;

      boolean isLiteMessage = GeneratedMessageLite.class.isAssignableFrom(messageType);

      // Non-lite classes are rejected only when generatedMessageClass is known and the class does
      // not extend it; when it is null, any class passes.
      if (!isLiteMessage) {
        Class generatedClass = SchemaBootstrap.generatedMessageClass;

        if (generatedClass != null && !generatedClass.isAssignableFrom(messageType)) {
          Errors.report("Message classes must extend GeneratedMessage or GeneratedMessageLite");
          return null;
        }
      }

      ExtensionSchema extensionSchema = null;

      MessageCodec messageSchema;

      MessageInfoProvider provider = (MessageInfoProvider) this.factory.delegate;
      RawMessageInfo messageInfo = provider.getRawMessageInfo(messageType);

      // Flag bit 2 selects a GeneratedSchema built around the default instance instead of a
      // field-by-field schema.
      if ((messageInfo.flags & 2) == 2) {

        if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
          SchemaFactory schemaFactory = SchemaBootstrap.fullFactory;

          ExtensionSchema liteExtensionSchema = ExtensionSchemas.LITE_SCHEMA;
          MessageStructure defaultInstance = messageInfo.defaultInstance;
          messageSchema = new GeneratedSchema(schemaFactory, liteExtensionSchema, defaultInstance);

        } else {
          SchemaFactory liteFactory = SchemaBootstrap.liteFactory;

          extensionSchema = ExtensionSchemas.FULL_SCHEMA;
          // A missing extension schema ends with a failure report and a null return, and nothing
          // is cached.
          if (extensionSchema == null) {
            Errors.fail(
                    "Protobuf runtime is not correctly loaded.");
            return null;
          }

          MessageStructure structureTypeAsParentClass = messageInfo.defaultInstance;
          messageSchema = new GeneratedSchema(liteFactory, extensionSchema, structureTypeAsParentClass);
        }
      } else if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {

        FieldInfoFactory fullFieldInfoFactory = FieldInfoFactories.full;
        MapInfoFactory fullMapInfoFactory = MapInfoFactories.full;
        SchemaFactory fullSchemaFactory = SchemaBootstrap.fullFactory;

        // When syntaxLevel returns 1 the extension schema stays null; any other level uses
        // LITE_SCHEMA.
        if (MathUtils2.syntaxLevel(messageInfo.getSyntax()) != 1) {
          extensionSchema = ExtensionSchemas.LITE_SCHEMA;

        }

        InitializedChecks fullInitializedChecks = InitializedChecks.full;

        messageSchema = MessageSchemas.newSchema(messageInfo, fullFieldInfoFactory, fullMapInfoFactory, fullSchemaFactory, extensionSchema, fullInitializedChecks);
      } else {

        FieldInfoFactory liteFieldInfoFactory = FieldInfoFactories.lite;
        MapInfoFactory liteMapInfoFactory = MapInfoFactories.lite;
        SchemaFactory liteSchemaFactory = SchemaBootstrap.liteFactory;

        // The same rule applies in this branch but with FULL_SCHEMA, which must be loaded.
        if (MathUtils2.syntaxLevel(messageInfo.getSyntax()) != 1) {
          extensionSchema = ExtensionSchemas.FULL_SCHEMA;

          if (extensionSchema== null) {
            Errors.fail("Protobuf runtime is not correctly loaded.");
            return null;
          }
        }

        InitializedChecks liteInitializedChecks = InitializedChecks.lite;

        messageSchema = MessageSchemas.newSchema(messageInfo, liteFieldInfoFactory, liteMapInfoFactory, liteSchemaFactory, extensionSchema, liteInitializedChecks);
      }
      // If another thread cached a schema for this class first, that schema is returned and the
      // new one is dropped, so every caller sees one instance per class.
      MessageCodec previous = (MessageCodec) cache.putIfAbsent(messageType, messageSchema);
      if (previous != null) {
        return previous;
      }
      return messageSchema;
    }
  }
}

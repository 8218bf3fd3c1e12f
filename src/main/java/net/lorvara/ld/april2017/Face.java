/*
 * Describes one person: their gender, their appearance chosen from a set of enums, their
 * reliability, and their height, weight and age. FaceRenderer uses the appearance enums' ordinals
 * as column indexes into its sprite sheet, so the order of the constants matters. A Face is built
 * from plain integers, each mapped to an enum constant by its position. createRandomFace draws
 * those integers from a Random, together with a name and an age, weight and height in fixed
 * ranges.
 */
package net.lorvara.ld.april2017;

import java.awt.Color;
import java.util.Random;

public class Face {
	
	/**
	 * Each constant holds its noun, subject pronoun and possessive, passed to the constructor in
	 * that order.
	 */
	public enum GENDER {
		Male ("man", "he", "his"),
		Female ("woman", "she", "her");
		
		public final String pronouns;
		public final String possesive;
		public final String designator;
		
		GENDER(String designator, String pronouns, String possesive ) {
			this.designator = designator;
			this.pronouns = pronouns;
			this.possesive = possesive;
		}
	};
	public enum FACE_SHAPES {Normal,Small,Potato,Oval,UnevenPotato};
	public enum HAIR_SHAPES {Curly,Spiky,Helmet,Balding,Pigtails,Sonic,Bald};
	public enum HAIR_COLOUR {
		Black(Color.black),
		Brown(new Color(92,52,19)),
		Blonde(new Color(234,230,169)), 
		Green(new Color(52,130,42)),
		Red(new Color(218, 27, 27)),
		Blue(new Color(22,48,183));
		
		public Color colorValue;
		
		HAIR_COLOUR(Color colorValue) {
			this.colorValue = colorValue;
		}
		
	};
	public enum FACE_COLOUR {PCMASTERRACE, White,Latte,  HotCocoa, Black};
	public enum EYE_SHAPES {Normal,Angry,Scared,Eyelashes,Dots,Anime, Tired
	};
	public enum MOUTH_SHAPES {SmallSmile,Sad,Lips,ToothyMcToothy,TongueOut};
	public enum BAD_LIFE_CHOICES {None, MagnumPI,ISIS,Earrings,Kitty, MusicTechnician,Glasses, Sunglasses
	};
	/**
	 * Counts of true and false statements for each level; for example, Normal gives 4 facts and 1
	 * lie.
	 */
	public enum RELIABILITY {
		Autistic(6,0),
		High(5,0), 
		Normal(4,1), 
		Untrustworthy(2,2), 
		PatalogicalLiar(0,4),
		;
		
		public final int facts;
		public final int lies;
		
		RELIABILITY(int facts, int lies) {
			this.facts = facts;
			this.lies = lies;
		}
	}
	
	GENDER gender = GENDER.Male;
	
	/**
	 * The face shape is a raw int rather than an enum, and FaceRenderer uses it directly as a
	 * sprite column.
	 */
	int faceShape = 0;
	HAIR_SHAPES hairStyle =HAIR_SHAPES.Curly;
	HAIR_COLOUR hairColour = HAIR_COLOUR.Brown;
	FACE_COLOUR faceColour = FACE_COLOUR.PCMASTERRACE;
	EYE_SHAPES eyeShape = EYE_SHAPES.Normal;
	MOUTH_SHAPES mouthStyle = MOUTH_SHAPES.SmallSmile;
	BAD_LIFE_CHOICES accessoriesAndBadLifeChoices =BAD_LIFE_CHOICES.None;
	RELIABILITY reliability = RELIABILITY.Normal;
	
	int height = 175; //cm
	int weight = 75; //kg
	int age = 38;
	
	public String name;
	
	/**
	 * Each int selects an enum constant by ordinal, so a value outside an enum's range throws
	 * ArrayIndexOutOfBoundsException. notMale set to true gives Female.
	 */
	public Face(boolean notMale, int faceShape, int hairStyle, int hairColour, int faceColour, int eyeShape, int mouthStyle, int accessoriesAndBadLifeChoices, String name, int age, int weight, int height)
	{
		this.name = name;
		this.age = age;
		this.weight = weight;
		this.height = height;
		if (notMale)
			gender = GENDER.Female;
		this.faceShape = faceShape;
		
		this.hairStyle = HAIR_SHAPES.values()[hairStyle];
		this.hairColour = HAIR_COLOUR.values()[hairColour];
		this.faceColour = FACE_COLOUR.values()[faceColour];
		this.eyeShape = EYE_SHAPES.values()[eyeShape];
		this.mouthStyle = MOUTH_SHAPES.values()[mouthStyle];
		// 99 means no accessory
		if (accessoriesAndBadLifeChoices == 99) accessoriesAndBadLifeChoices = 0;
		this.accessoriesAndBadLifeChoices = BAD_LIFE_CHOICES.values()[accessoriesAndBadLifeChoices];
	}
	
	
	
	
	
	public static Face createRandomFace(Random r)	{
		boolean gender = r.nextBoolean();
		// Tracing the ranges: nextInt(7-5) is nextInt(2), so only PCMASTERRACE or White comes out.
		// Face shape covers 0 to 3, and hair style covers 0 to 5, which leaves out Bald. A draw
		// above 30 out of 0 to 99 (69 of the 100 outcomes) gives 99, meaning no accessory.
		// Otherwise one of the 8 choices is picked, and that choice may itself be None. Age falls
		// in 15 to 54, weight in 50 to 109 kg and height in 150 to 209 cm. The same boolean picks
		// both the gender and the name.
		return new Face(gender, r.nextInt(4), r.nextInt(6), r.nextInt(6), r.nextInt(7-5), r.nextInt(7), r.nextInt(5), r.nextInt(100) > 30 ? 99 : r.nextInt(8), new RandomNames().getRandomName(gender, r), r.nextInt(40) + 15, r.nextInt(60) + 50, r.nextInt(60) + 150);
	}
	
	public int getRandomWithDistribution()
	{
		return 0;
	}
	
	public String getPronoun() {
		return (gender==GENDER.Male)? "he": "she";
	}
	
	/**
	 * With genderKnown false this returns "they"; otherwise it returns the same noun as
	 * GENDER.designator.
	 */
	public String getGender(boolean genderKnown) {
		if (genderKnown == false)
			return "they";
		return gender == GENDER.Male ? "man" : "woman";
	}
	
	public String getName() {
		return name;
	}
	

}
